/*
 * Shows a vertically paged list of short videos passed in through the fragment arguments and plays
 * whichever page is settled on, using the shared BenVideoPlayer instance. onViewCreated binds
 * RxBus, then initViews runs initParams first, because setupViewPager needs videoDetailParams and
 * preloadManager. Settling on a new page goes through playVideoAt, which binds the player and
 * moves currentIndex. Nearing the end of the list calls loadMore, which sets isLoading before
 * viewModel.refresh; onNetworkResponded appends the results and clears isLoading. While the pager
 * is dragged or settling, preloading is paused, and it resumes when the pager goes idle.
 */
package com.example.benshipin.fragment

import android.app.Activity
import android.text.TextUtils
import android.view.View
import androidx.viewpager.widget.ViewPager
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.mobile.base.autoservice.audiofloat.IAudioPlayerService
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.view.MvvmFragment
import cn.com.elrotor.mobile.base.route.RouteServiceManager
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.beans.videos.BenVideoDetailParams
import cn.com.elrotor.mobile.common.router.loginutil.BackEvent
import cn.com.elrotor.mobile.common.rxbusevent.BenKeTmpEvent
import cn.com.elrotor.mobile.common.rxbusevent.BenkeUpdateEvent
import cn.com.elrotor.mobile.video.util.cache.PreloadManager
import cn.com.elrotor.mobile.xhnmedia.benshipin.BenVideoPlayer
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.home.BenKeHomeViewModel
import cn.com.elrotor.mobile.xhnmedia.databinding.ActivityBenVideoDetailBinding
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel
import com.evnedor.wxhn.newslist.willremove.wenzheng.BenTiktok2Adapter
import com.example.benshipin.R

class BenBokeDetailFragmentV2 : MvvmFragment<ActivityBenVideoDetailBinding, BenKeHomeViewModel, BaseViewModel>(), View.OnClickListener {
    //播放列表的第一个视频的news_id
    private var firstNewsId: String="";

    private val audioPlayerService =
        RouteServiceManager.provide(IAudioPlayerService::class.java, "/audio/audioplayerservice")
    private var page = 0

    // 视频列表
    private var videoList = arrayListOf<VideoViewModel>()

    private val backupVideoList = arrayListOf<VideoViewModel>()
    private lateinit var tiktokAdapter: BenTiktok2Adapter

    // 当前视频播放索引
    private var currentIndex: Int = 0
    private lateinit var videoDetailParams: BenVideoDetailParams
    private lateinit var preloadManager: PreloadManager
    /**
     * Both flags guard loadMore. isLoading is true from refresh until the next response arrives.
     * isLastPage is set once a response is empty or short, and nothing here resets it.
     */
    private var isLoading = false
    private var isLastPage = false

    override fun getLayoutId(): Int {
        return R.layout.activity_ben_video_detail
    }

    override fun createViewModel(): BenKeHomeViewModel {
        return BenKeHomeViewModel()
    }

    /**
     * The player is a singleton, so it is released here. RxBus is unbound here because
     * onViewCreated bound it.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 释放播放器
        BenVideoPlayer.getInstance().release()
        unBindRxBus()
    }

    private fun setupViewPager() {
        // The adapter gets this same videoList instance, so items appended in onNetworkResponded
        // appear after notifyDataSetChanged without giving the adapter a new list.
        tiktokAdapter = BenTiktok2Adapter(videoList, videoDetailParams.isFromNewsList)

        // 本客视频播放使用VerticalViewPager
        val videoViewPager = viewDataBinding.viewPager
        // 供ViewPager缓存的页面个数
        videoViewPager.offscreenPageLimit = 4
        videoViewPager.adapter = tiktokAdapter
        // 禁用溢出效果
        videoViewPager.overScrollMode = View.OVER_SCROLL_NEVER

        videoViewPager.setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // dragPage is the item shown when a drag starts, and scrollingBackward is derived from
            // it. Both tell the preloader which way to work.
            private var dragPage = 0
            private var scrollingBackward = false

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    dragPage = viewDataBinding.viewPager.currentItem
                }
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // The idle state resumes preloading around currentIndex. Every other state,
                    // dragging or settling, pauses it.
                    preloadManager.resumePreload(currentIndex,scrollingBackward)
                }else{
                    preloadManager.pausePreload(currentIndex,scrollingBackward)
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // position is the page at the left edge of the scroll. Dragging forward from page
                // 3 keeps position at 3, so the method returns early. Dragging back from 3 gives
                // position 2, and 2 < 3 marks the scroll as backward.
                if (position == dragPage) {
                    return
                }
                scrollingBackward = position < dragPage
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Selecting the page that is already playing does nothing, so the player is not
                // bound twice.
                if(position==currentIndex) {
                    return
                }
                playVideoAt(position)
                // The media details of the newly shown video go out on RxBus. Nothing is posted
                // when media is null.
                videoList[position].media?.let {
                    RxBus.getDefault().post(
                        BenkeUpdateEvent(
                            it.account_id,
                            it.account_name,
                            it.avatar,
                            it.desc,
                            it.bgimage,
                            it.total,
                            it.supports
                        )
                    )
                }
                //滑动到接近末尾，加载更多
                if (position >= videoList.size - 2) {
                    // With 10 videos, selecting index 8 or 9 triggers loadMore.
                    loadMore()
                }
            }
        })
    }

    private fun playVideoAt(position: Int) {
        // Only the pager's attached children are searched. If no holder matches position, nothing
        // is bound and currentIndex keeps its old value. The cast expects every child's tag to be
        // an adapter ViewHolder.
        val count = viewDataBinding.viewPager.childCount
        for (i in 0 until count) {
            val viewHolder = viewDataBinding.viewPager.getChildAt(i).tag as BenTiktok2Adapter.ViewHolder
            if (viewHolder.position == position) {
                BenVideoPlayer.getInstance().bind(viewHolder, videoList[position])
                currentIndex = position
                break
            }
        }
    }

    private fun loadMore() {
        // Nothing is fetched for single-video params, while a request is in flight, or after the
        // last page.
        if (videoDetailParams.isSingle()) return
        if (isLoading) return
        if (isLastPage) return
        isLoading = true
        // The result comes back through onNetworkResponded.
        viewModel.refresh()
    }

    private fun initParams() {
        preloadManager = PreloadManager.getInstance(context)
        // The params arrive as JSON under the "benVideoParams" argument.
        videoDetailParams = GsonUtils.fromJsonWithExclude(
            arguments?.getString("benVideoParams"),
            BenVideoDetailParams::class.java
        )
        page = videoDetailParams.page.toInt()
        //视频在videoList中的索引
        currentIndex = videoDetailParams.index.toInt()
        // With no videos, a toast is shown and the host activity is finished.
        if (videoDetailParams.getVideoList().isEmpty()) {
            MyToast.show("数据错误")
            (context as Activity).finish()
        } else {
            videoDetailParams.getVideoList().forEach {
                var videoViewModel: VideoViewModel = GsonUtils.fromJsonWithExclude(
                    it.newsListString,
                    VideoViewModel::class.java
                )
                videoList.add(videoViewModel)
            }
            //记录列表的第一个视频
            firstNewsId = videoList[0].news_id
        }
    }

    private fun initViews() {
        initParams()
        viewDataBinding.backButton.setOnClickListener {
            RxBus.getDefault().post(BackEvent())
        }
        // 设置ViewPager
        setupViewPager()
        // 设置初始页面并开始播放
        viewDataBinding.viewPager.currentItem = videoDetailParams.index.toInt()
        // Playback is posted so it runs after the pager has attached its children. playVideoAt can
        // only find holders that are attached.
        viewDataBinding.viewPager.post {
            playVideoAt(videoDetailParams.index.toInt())
        }
        // 视频列表由MvvmFragment在页面创建后刷新
    }

    override fun onNetworkResponded(
        data: ArrayList<BaseViewModel>?,
        isDataUpdated: Boolean
    ) {
        data?.let { list ->
            if (list.isNotEmpty()) {
                list.forEach {
                    if (it is VideoViewModel) {
                        // A result whose news_id matches firstNewsId is skipped. Items that are
                        // not VideoViewModel are ignored.
                        if (!TextUtils.equals(it.news_id, firstNewsId)) {
                            videoList.add(it)
                        }
                    }
                }
                tiktokAdapter.notifyDataSetChanged()
                // Pages hold 10 items, so a response of, say, 7 marks the last page.
                if (list.size < 10) {//每一页有10条数据
                    isLastPage = true
                }
            } else {
                isLastPage = true
            }
        }
        // This runs even when data is null, so a failed response still allows a later loadMore.
        isLoading = false
    }


    override fun onPause() {
        super.onPause()
        // Playback stops whenever the fragment pauses.
        BenVideoPlayer.getInstance().pause()
    }

    override fun onViewCreated() {
        bindRxBus()
        initViews()
    }

    @Subscribe
    fun onTmpEventReceived(event: BenKeTmpEvent) {
        // The event only makes every page rebind its data.
        tiktokAdapter.notifyDataSetChanged()
    }

    override fun onClick(v: View?) {
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Views found by findViewById are stored per view id. A null lookup is not stored, so the next
     * call tries again.
     */
    val viewCache = mutableMapOf<Int, View?>()
    fun getCachedView(viewId: Int): View? {
        return viewCache[viewId] ?: run {
            val view = view?.findViewById<View?>(viewId)?.also {
                viewCache[viewId] = it
            }
            view
        }
    }

    override fun getFragmentTag(): String {
        return "BenBoKeDetailFragmentV2"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cache is emptied here because a recreated view hierarchy would make the stored views
        // stale.
        clearViewCache()
    }

}
