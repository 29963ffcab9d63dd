/*
 * Builds a list header that shows up to five ads in a looping, auto-scrolling banner, with a
 * "more" link. A title line, a page indicator and a live-status tag follow the current page. The
 * host calls setData with the full ad list, which installs a new banner adapter and then calls
 * updateBannerIndicator to wire up the page-change listener. The view also watches the given
 * RecyclerView and marks the banner hidden once the list has scrolled past its first two rows.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.base.widget.VocTextView
import cn.com.elrotor.mobile.common.beans.LivePackage
import cn.com.elrotor.mobile.common.db.tables.News_ad
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.WatchTvXianChangActivity

import com.tmall.ultraviewpager.BannerViewPager
import com.tmall.ultraviewpager.UltraViewPager

import org.jetbrains.anko.startActivity

/**
 * 观看电视头部的轮播，以及上方的更多
 */
@SuppressLint("ViewConstructor")
class WatchTvBannerView(context: Context?, recyclerView: RecyclerView) : LinearLayout(context) {
    private var adapter: WatchTvBannerAdapter? = null
    private var recyclerView: RecyclerView
    /**
     * Holds the full list from the last setData; the banner shows only the first five entries,
     * while the "more" screen gets all of them.
     */
    private var data: ArrayList<News_ad>
    private lateinit var headerView: View

    companion object {

        /**
         * Passes the whole stored list, not just the banner subset, to WatchTvXianChangActivity
         * under the "data" extra.
         */
        private fun onMoreClick(banner: WatchTvBannerView, it: View) {
            banner.context.startActivity<WatchTvXianChangActivity>(
                    "data" to banner.data
            )
            CommonTools.onViewClicked(it)
        }
        private fun updateListStatus(watchTvBannerView: WatchTvBannerView, live:String){
            watchTvBannerView.setListStatus(live)
        }
        private fun hideBanner(context: WatchTvBannerView, hide:Boolean){
            context.setBannerHide2(hide)
        }
    }
    /**
     * The RecyclerView must be assigned before initHeaderView runs, because initListeners attaches
     * a scroll listener to it.
     */
    init {
        this.recyclerView = recyclerView
        this.data = ArrayList()
        initHeaderView()
    }


    /**
     * Does nothing until setData has installed a non-empty adapter; the hide flag goes to the
     * BannerViewPager inside the UltraViewPager.
     */
    private fun setBannerHide2(hide: Boolean) {
        if (adapter != null) {
            if (adapter!!.count > 0) {
                val pagerAdapter = findViewById<UltraViewPager>(R.id.ultra_viewpager) as UltraViewPager
                val viewPager = pagerAdapter.viewPager as BannerViewPager
                viewPager.setBannerHide(hide)
            }
        }
    }


    private fun initHeaderView() {
        headerView = (context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.item_watch_tv_banner, this, false
        )
        // The header must be added before initListeners runs, because findViewById only searches
        // views already placed under this layout.
        addView(headerView)
        initListeners()
    }


    private fun initListeners() {
        findViewById<LinearLayout>(R.id.more_ll)!!.setOnClickListener {
             onMoreClick(this,it)
        }
        findViewById<UltraViewPager>(R.id.ultra_viewpager)!!.let {huabanVP->
            huabanVP.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL)
            // Loops the banner endlessly and advances it on its own every 5000 ms.
            huabanVP.setInfiniteRatio(100)
            huabanVP.setAutoScroll(5000)
            huabanVP.setInfiniteLoop(true)
        }
        recyclerView.addOnScrollListener(RecyclerViewListener())
    }

    /**
     * 根据直播状态，设置按钮字样
     */
    private fun setListStatus(liveString: String) {
        // The tag is hidden when the string does not parse to a LivePackage or when the status is
        // not "1", "2" or "3". Preview and replay share the gray background.
        val live = GsonUtils.fromLocalJson(liveString, LivePackage::class.java)
        if (live != null) {
            findViewById<VocTextView>(R.id.tv_live_status)!!.visibility = View.VISIBLE
            when (live.getLivestatus()) {
                "1" -> {
                    findViewById<VocTextView>(R.id.tv_live_status)!!.text = "直播预告"
                    findViewById<VocTextView>(R.id.tv_live_status)!!.setBackgroundResource(R.drawable.watchtv_banner_tag_gray_bg)
                }
                "2" -> {
                    findViewById<VocTextView>(R.id.tv_live_status)!!.text = "直播中"
                    findViewById<VocTextView>(R.id.tv_live_status)!!.setBackgroundResource(R.drawable.watchtv_banner_tag_bg)
                }
                "3" -> {
                    findViewById<VocTextView>(R.id.tv_live_status)!!.text = "直播回顾"
                    findViewById<VocTextView>(R.id.tv_live_status)!!.setBackgroundResource(R.drawable.watchtv_banner_tag_gray_bg)
                }
                else ->findViewById<VocTextView>(R.id.tv_live_status)!!.visibility = GONE
            }
        }
        else
            findViewById<VocTextView>(R.id.tv_live_status)!!.visibility = GONE
    }

    fun getData(): ArrayList<News_ad> = data


    /**
     * 更新banner的指示器
     */
    fun updateBannerIndicator(size: Int) {
        // Assumes a non-empty adapter, since the title and live status come from item 0; setData
        // only calls this in that case. The size argument sets only the indicator count. Each call
        // replaces the page-change listener and then refreshes the pager.
        findViewById<WatchTvIndicatorView>(R.id.indicator_ll)!!.setIndicatorCount(size)
        findViewById<VocTextView>(R.id.tv_title)!!.text = adapter!!.getData()[0].ADName
        val live = adapter!!.getData()[0].live
        setListStatus(live)
        findViewById<UltraViewPager>(R.id.ultra_viewpager)!!.setOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                if (adapter != null) {
                    if (adapter!!.count > 0) {
                        // Uses the pager's currentItem rather than the callback's position for the
                        // indicator, the title and the live tag alike.
                        findViewById<WatchTvIndicatorView>(R.id.indicator_ll)!!.selectIndicator(findViewById<UltraViewPager>(R.id.ultra_viewpager)!!.currentItem, adapter!!.count)
                        findViewById<VocTextView>(R.id.tv_title)!!.text = adapter!!.getData()[findViewById<UltraViewPager>(R.id.ultra_viewpager)!!.currentItem].ADName
                        val live = adapter!!.getData()[findViewById<UltraViewPager>(R.id.ultra_viewpager)!!.currentItem].live
                        updateListStatus(this@WatchTvBannerView, live)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        findViewById<UltraViewPager>(R.id.ultra_viewpager)!!.refresh()
    }

    /**
     * Ignored until a non-empty adapter exists.
     */
    fun setBannerAutoScrollState(state: Boolean) {
        if (adapter != null) {
            if (adapter!!.count > 0) {
                findViewById<UltraViewPager>(R.id.ultra_viewpager)!!.setAutoScrollState(state)
            }
        }
    }

    fun setData(data: ArrayList<News_ad>) {
        this.data.clear()
        this.data.addAll(data)
        //最多取5条数据
        val bannerData = if (data.size > 5) ArrayList(data.subList(0, 5)) else data

        // An empty list keeps the previous adapter and indicator in place.
        if (bannerData.size > 0) {
            //adapter
            adapter = WatchTvBannerAdapter(context, bannerData)
            findViewById<UltraViewPager>(R.id.ultra_viewpager)!!.setAdapter(adapter)
            //indicator
            updateBannerIndicator(bannerData.size)
        }
    }


    //列表滚动到第3项及之后时，将轮播标记为隐藏
    inner class RecyclerViewListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val position = layoutManager.findFirstVisibleItemPosition()
            // Position 2 is the third row. This check runs on every scroll-state change and only
            // ever passes true.
            if (position >= 2) {
                hideBanner(this@WatchTvBannerView, true)
            }
        }
    }
}
