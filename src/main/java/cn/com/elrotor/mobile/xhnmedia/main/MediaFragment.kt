/*
 * Hosts the three-page media tab: page 0 is WitnessHomeFragment, page 1 a news list for class
 * VIDEO_CLASS_ID obtained through RouteServiceManager, page 2 the audio fragment built from the
 * ARouter route table. ViewPager1Delegate keeps the DslTabLayout and the pager in step. The page
 * can be chosen by XhnmediaRouter.pendingMediaTabIndex when the view is created, or by a
 * JumpToMediaTabIndexEvent on RxBus while the view exists. The RxBus registration and the
 * viewPager reference both last from onCreateView to onDestroyView.
 */
package cn.com.elrotor.mobile.xhnmedia.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.mobile.base.route.RouteServiceManager
import cn.com.elrotor.mobile.common.router.newslist.INewsListFragmentService
import cn.com.elrotor.mobile.common.router.newslist.NewsListParams
import cn.com.elrotor.mobile.common.router.newslist.NewsListType
import cn.com.elrotor.mobile.common.router.xhnmedia.JumpToMediaTabIndexEvent
import cn.com.elrotor.mobile.common.router.xhnmedia.XhnmediaRouter
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.witness.home.WitnessHomeFragment
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.delegate.ViewPager1Delegate

/**
 * 新湖南“视听”tab：见证（JumpWitnessHomeEvent跳到的第0页）、视频（视频栏目的新闻列表）、音频（今日新闻音频）三页，
 * 可由 JumpToMediaTabIndexEvent 切换
 */
class MediaFragment : Fragment() {
    companion object {
        /** 视频栏目 */
        const val VIDEO_CLASS_ID = "6"
    }

    private var viewPager: ViewPager? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_media, container, false)
        // The !! fails at once if the layout lacks this id.
        val pager = root.findViewById<ViewPager>(R.id.media_view_pager)!!
        // 三页都留着：音频页的视图销毁时会释放它的播放器（AudioFragment.onDestroyView）
        pager.offscreenPageLimit = 2
        pager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = 3

            override fun getItem(position: Int): Fragment = when (position) {
                0 -> WitnessHomeFragment()
                // FragmentPagerAdapter calls getItem only when no fragment exists yet for a
                // position, so the service is looked up at most once per created page.
                1 -> RouteServiceManager.provide(INewsListFragmentService::class.java, "/newslist/news_list_fragment_service")
                    .getNewsListFragment(NewsListParams().apply {
                        classId = VIDEO_CLASS_ID
                        listType = NewsListType.News.value
                    })
                // 按路由表取今日新闻音频页的类来创建：ARouter 1.5.2 的 navigation() 创建 Fragment 时要找未 jetify 的 support 库 Fragment
                else -> ARouter.getInstance().build("/speech/audio_fragment").also { LogisticsCenter.completion(it) }
                    .destination.newInstance() as Fragment
            }
        }
        val tabs = root.findViewById<DslTabLayout>(R.id.media_tab_layout)!!
        // 0xFFE70012 is larger than Int.MAX_VALUE, so Kotlin types it as Long; toInt keeps the
        // 32-bit ARGB pattern.
        tabs.tabLayoutConfig.tabSelectColor = 0xFFE70012.toInt()
        tabs.tabLayoutConfig.tabDeselectColor = 0xFF333333.toInt()
        ViewPager1Delegate.install(pager, tabs)
        viewPager = pager
        // Registered after viewPager is set, so an event that arrives right away finds the pager.
        RxBus.getDefault().register(this)
        // The pending index is used once: with 2 the audio page opens and the value resets to -1,
        // so a later view recreation does not jump again.
        if (XhnmediaRouter.pendingMediaTabIndex >= 0) {
            pager.currentItem = XhnmediaRouter.pendingMediaTabIndex
            XhnmediaRouter.pendingMediaTabIndex = -1
        }
        return root
    }

    @Subscribe
    fun onJumpToMediaTabIndex(event: JumpToMediaTabIndexEvent) {
        // ViewPager clamps an out-of-range index to the first or last of the three pages.
        viewPager?.currentItem = event.tabIndex
    }

    override fun onDestroyView() {
        super.onDestroyView()
        RxBus.getDefault().unregister(this)
        // Drops the reference so the fragment does not hold the destroyed view tree.
        viewPager = null
    }
}
