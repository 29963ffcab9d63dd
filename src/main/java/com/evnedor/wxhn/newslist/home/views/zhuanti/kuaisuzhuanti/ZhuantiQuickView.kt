/*
 * Renders a quick-topic card: a title, an auto-scrolling endless pager of topic entries, and a
 * subtitle that mirrors the entry on screen. setDataToView fills the shared pagerAdapter. Page
 * selection and window visibility both refresh the subtitle via updateTitle, and taps on the more
 * area or on the subtitle go through companion helpers that read the bound viewModel. Auto-scroll
 * runs only while the window is visible.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.kuaisuzhuanti

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import androidx.viewpager.widget.ViewPager
import cn.com.elrotor.mobile.base.customview.IActionListener
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView
import cn.com.elrotor.mobile.common.router.IntentUtil
import cn.com.elrotor.mobile.common.utils.CommonTools
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.databinding.ListItemJingxuanQuickBinding
import com.evnedor.wxhn.newslist.home.views.jingxuan.ScalePageTransformer
import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.ZhuantiQuickPagerAdapter
import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel.ZhuantiTextViewModel
import com.tmall.ultraviewpager.UltraViewPager

class ZhuantiQuickView(context: Context?) :
    BaseNewsListItemView<ListItemJingxuanQuickBinding, ZhuantiQuickViewModel>(context) {

    /**
     * One adapter lives for the view's lifetime, and setDataToView swaps its items instead of
     * creating a new one.
     */
    private val pagerAdapter =
        ZhuantiQuickPagerAdapter(
            context,
            ArrayList<ZhuantiTextViewModel>()
        )

    init {
        dataBinding.moreLayout.setOnClickListener { view ->
            openRouter(
                context,
                this@ZhuantiQuickView,
                view
            )
        }
        setupViews()
    }

    private fun setupViews() {
        val metric = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(metric)
        val pagerParam = context.resources.getDimensionPixelOffset(R.dimen.x4).toFloat()
        // COMPLEX_UNIT_PX returns the input unchanged, so the margin is just the x4 pixel offset:
        // 12f becomes 12.
        dataBinding.viewPager.viewPager.pageMargin =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX,
                pagerParam,
                metric
            ).toInt()
        dataBinding.viewPager.setScrollMode(
            UltraViewPager.ScrollMode.HORIZONTAL
        )
        // Pages advance every 5000 ms and wrap from the last page to the first because of the
        // infinite loop.
        dataBinding.viewPager.setAutoScroll(5000)
        dataBinding.viewPager.setInfiniteLoop(true)
        dataBinding.viewPager.setOffscreenPageLimit(3)
        dataBinding.viewPager.setPageTransformer(
            false,
            ScalePageTransformer(
                0.9f
            )
        )
        dataBinding.viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Keeps the subtitle in step with whichever entry is now shown.
            override fun onPageSelected(position: Int) {
                onPageChanged(
                    this@ZhuantiQuickView
                )
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        dataBinding.subtitleText.setOnClickListener { view ->
            openCurrentRouter(
                this@ZhuantiQuickView,
                view
            )
        }
    }

    override fun onRootClick(view: View?) {

    }

    override fun setViewLayoutId(): Int {
        return R.layout.list_item_jingxuan_quick
    }

    override fun setDataToView(data: ZhuantiQuickViewModel?) {
        dataBinding.titleText.text = data?.title
        // Only a non-null, non-empty item list reaches the pager; for a null or empty list the
        // pager keeps whatever it showed before.
        val shouldShow =
            data != null && data.topic != null && data.topic?.items?.isEmpty() == false
        if (shouldShow) {
            pagerAdapter.setData(data?.topic?.items)
            dataBinding.viewPager.setAdapter(pagerAdapter)
            dataBinding.viewPager.refresh()
        }
        // A null isHistory is treated as not read.
        dataBinding.titleText.setReadHistoryBindingNewsId(
            data?.tid,
            data?.newsListString,
            data?.isHistory
                ?: false
        )
    }

    override fun onResume() {}
    override fun onPause() {}
    override fun onDestroy() {

    }

    override fun setActionListener(listener: IActionListener?) {

    }

    override fun setStyle(resId: Int) {}

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // On becoming visible, auto-scroll resumes and the subtitle is re-read from the current
        // page; any other visibility stops the timer.
        if (visibility == VISIBLE) {
            dataBinding.viewPager.setAutoScrollState(true)
            updateTitle()
        } else {
            dataBinding.viewPager.setAutoScrollState(false)
        }
    }

    private fun updateTitle() {
        // A null topic or item list, an index outside the list, or an entry that is not a
        // ZhuantiTextViewModel all throw here and are swallowed, leaving the subtitle text as it
        // was.
        try {
            val ret: ZhuantiTextViewModel =
                viewModel
                    .topic
                    .items.get(dataBinding.viewPager.currentItem) as ZhuantiTextViewModel
            dataBinding.subtitleText.text = ret.title
        } catch (ignored: Exception) {
        }
    }

    companion object {
        //右边more的点击事件
        private fun openRouter(
            context: Context?,
            quickView: ZhuantiQuickView,
            view: View?
        ) {
            // viewModel!! throws if no data has been bound yet; after the jump, the title view,
            // which setDataToView bound to read history, receives a simulated click.
            IntentUtil.jump(
                context,
                quickView
                    .viewModel!!.router
            )
            quickView
                .dataBinding
                .titleText.mockPerformClick()
        }

        //跳转到当前显示的专题
        private fun openCurrentRouter(
            quickView: ZhuantiQuickView,
            view: View?
        ) {
            try {
                // Opens the entry at the pager's current index; any failure before or during the
                // jump is swallowed, and handleClick is then skipped.
                IntentUtil.jump(
                    quickView.context, (quickView
                        .viewModel.topic.items[quickView
                        .dataBinding.viewPager.currentItem] as ZhuantiTextViewModel)
                        .router
                )
                CommonTools.handleClick(view)
            } catch (ingore: Exception) {
            }
        }

        private fun onPageChanged(view: ZhuantiQuickView) {
            view.updateTitle()
        }
    }
}
