/*
 * Shows the launch-screen ads in a pager whose scrolling is turned off, so pages only move through
 * showNextPage. Item views call it through GoNextInterface, and BannerVideoNextEvent on RxBus also
 * triggers it. setData builds a new AdBannerViewAdapter from AdBannerViewModel.welcomeAds and the
 * saved display time, switches the placeholder and reports the first ad; each later page selection
 * resumes that page's video and reports it. After the last ad it sets the finish state to 1, or
 * finishes the host Activity if no state was given. Both constructors register with RxBus, so
 * onDestroy must run to unregister.
 */
package com.evnedor.wxhn.newslist.home.views.ad

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.runtime.MutableState
import androidx.viewpager.widget.ViewPager
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.customview.IActionListener
import cn.com.elrotor.mobile.base.customview.IView
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.widget.NoScrollViewPager
import cn.com.elrotor.mobile.common.db.tables.Welcome_ad
import cn.com.elrotor.mobile.common.rxbusevent.video.BannerVideoNextEvent
import cn.com.elrotor.mobile.wxhn.statistical.Monitor
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.home.views.banner.banneritemview.vocvideoview.VocVideoView

/**
 * 启动页广告
 */
class AdBannerView: LinearLayout, IView<BaseViewModel>, VocVideoView.GoNextInterface {

    private lateinit var viewPager: NoScrollViewPager
    private lateinit var placeholderImage: ImageView
    private var viewModel: BaseViewModel? = null
    /**
     * When set, the end of the ads sets this state to 1 instead of finishing the Activity.
     */
    private var finishNotifyState: MutableState<Int>? = null
    private var adapter: AdBannerViewAdapter? = null
    private var actionListener: IActionListener? = null
    private var pageMarginPx = 0

    constructor(context: Context) : super(context) {
        initViews(context)
        setupViewPager()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initViews(context)
        setupViewPager()
    }

    private fun initViews(context: Context) {
        val container = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.item_ad_banner_view, this, false)
        // The !! makes a layout that lacks these ids fail as soon as the view is built.
        viewPager = container.findViewById<NoScrollViewPager>(R.id.ultra_viewpager)!!
        placeholderImage = container.findViewById<ImageView>(R.id.banner_null)!!
        addView(container)
    }

    private fun setupViewPager() {
        viewPager.setScrollable(false)
        // Keeps up to three pages on each side alive, so their item views stay in the adapter and
        // can still be paused.
        viewPager.offscreenPageLimit = 3
        pageMarginPx = context.resources.getDimensionPixelOffset(R.dimen.x5)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // A local copy lets the null check hold for the mutable adapter property.
                val adapter = adapter
                if (adapter == null) return
                if (adapter.data.isNotEmpty()) {
                    val currentItem = viewPager.currentItem
                    adapter.resumePlaybackAt(currentItem)
                    // Any exception from reporting is swallowed, so a failed report never stops
                    // page handling.
                    try {
                        reportAdShow(adapter.data[position], position)
                    } catch (e: Exception) {

                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        RxBus.getDefault().register(this)
    }

    private fun reportAdShow(data: Welcome_ad?, position: Int) {
        // Ads without an id are not reported.
        if (data == null || data.adID.isNullOrEmpty()) {
            return
        }
        Monitor.getInstance().onEvent(
            "welcome_view",
            Monitor.buildParams(
                Pair("welcome_id", data.adID.toString()),
                Pair("welcome_index", position.toString())
            )
        )
    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    override fun onDestroy() {
        // Videos are stopped before the view leaves the bus.
        adapter?.stopAllVideos()
        RxBus.getDefault().unRegister(this)
    }

    override fun setActionListener(listener: IActionListener?) {
        actionListener = listener
    }

    override fun setData(data: BaseViewModel?) {
        // Pauses the previous adapter's videos before that adapter is replaced.
        adapter?.stopAllVideos()
        // Throws if data is null or not an AdBannerViewModel.
        viewModel = data as AdBannerViewModel
        (viewModel as AdBannerViewModel).bannerView = this
        val adList = (viewModel as AdBannerViewModel).welcomeAds
        // The picture display time is read from preferences and passed to the adapter, which gives
        // it to each item view.
        val picturePlayTime = SharedPreferencesTools.getWelcomeShowTime()

        adapter = AdBannerViewAdapter(
            adList,
            this,
            picturePlayTime
        )
        viewPager.adapter = adapter
        if (!adapter!!.data.isEmpty()) {
            placeholderImage.visibility = View.GONE
        } else {
            placeholderImage.visibility = View.VISIBLE
        }

        // ViewPager does not call onPageSelected for the first page when an adapter is set, so
        // page 0 is reported here.
        if (!adapter!!.data.isEmpty()) {
            reportAdShow(adapter!!.data[0], 0)
        }
    }

    override fun showNextPage() {
        val currentPosition = viewPager.currentItem
        // With 3 ads, a call at position 2 ends the sequence; at position 0 or 1 it moves on to
        // the next page.
        if (currentPosition == (viewModel as AdBannerViewModel).welcomeAds.size - 1) {
            if (finishNotifyState != null) {
                finishNotifyState?.value = 1
            } else {
                (context as Activity).finish()
            }
            // The shared ad video player is released only when the sequence ends.
            AdVideoPlayer.getInstance().releaseAgVideoPlayer()
            return
        }
        // false jumps straight to the next page without a scroll animation.
        viewPager.setCurrentItem(viewPager.currentItem + 1, false)
    }

    @Subscribe
    fun onBannerVideoNext(event: BannerVideoNextEvent) {
        showNextPage()
    }

    override fun setStyle(resId: Int) {

    }

    /**
     * Returns the adapter's live list, or a new empty list before setData has run.
     */
    fun getData(): List<Welcome_ad> {
        return if (adapter != null) {
            adapter?.data!!
        } else {
            ArrayList()
        }
    }

    fun getFinishNotifyEvent(): MutableState<Int>? {
        return finishNotifyState
    }

    fun setFinishNotifyEvent(
        finishNotifyState: MutableState<Int>?
    ) {
        this.finishNotifyState = finishNotifyState
    }

}
