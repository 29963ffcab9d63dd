/*
 * Shows a featured carousel in the news list: an auto-playing, infinitely looping horizontal pager
 * whose side pages shrink vertically, plus a more button. The pager is set up once at construction
 * and gets its items from setDataToView. Its auto-scroll pauses and resumes as window visibility
 * changes. The more button goes to the first target the view model supplies: link URL, then video
 * collection, then router.
 */
package com.evnedor.wxhn.newslist.home.views.jingxuan

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View

import cn.com.elrotor.mobile.base.customview.IActionListener
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView
import cn.com.elrotor.mobile.common.router.IntentUtil
import cn.com.elrotor.mobile.common.x5webview.SchemeUtil

import com.alibaba.android.arouter.launcher.ARouter
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.databinding.ListItemJingxuanBinding
import com.evnedor.wxhn.newslist.home.views.video.VideoColletionUtil
import com.tmall.ultraviewpager.UltraViewPager

/**
 * 精选布局
 */
class JingXuanView(context: Context?) : BaseNewsListItemView<ListItemJingxuanBinding, JingXuanViewModel>(context) {
    /**
     * One adapter is kept for the view's lifetime, and each bind replaces its data rather than
     * creating a new adapter.
     */
    private var pagerAdapter = JXPagerAdapter(context, arrayListOf())

    init {
        dataBinding.btnMore.setOnClickListener {
            handleItemClick(context, it)
        }
        initViewPager()
    }

    private fun initViewPager() {
        val dm = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(dm)
        val pageMargin = context.resources.getDimensionPixelOffset(R.dimen.x4)
        // Converting with COMPLEX_UNIT_PX returns the value unchanged, so the page gap equals the
        // dimension's pixel offset.
        dataBinding.viewPager.viewPager.pageMargin =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, pageMargin.toFloat(), dm).toInt()
        dataBinding.viewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL)
        dataBinding.viewPager.setAutoScroll(5000)
        dataBinding.viewPager.setInfiniteLoop(true) //是否设置无限轮播
        dataBinding.viewPager.setOffscreenPageLimit(3) //预加载页面个数
        dataBinding.viewPager.setPageTransformer(false, ScalePageTransformer(0.9f))
    }

    private fun handleItemClick(
        context: Context?,
        view: View?
    ) {
        // A non-empty link URL takes precedence; if the scheme handler does not consume it, the
        // click falls back to the in-app web page route.
        if (!TextUtils.isEmpty(viewModel.getLinkUrl())) {
            if (!SchemeUtil.handleScheme(viewModel.getLinkUrl())) {
                ARouter.getInstance().build("/social_sdk_library/web").withString("url", viewModel.getLinkUrl()).navigation()
            }
        } else if (!TextUtils.isEmpty(viewModel.collection_id)) {
            VideoColletionUtil.openCollection(
                viewModel.collection_id,
                viewModel.collection_title,
                viewModel.collection_url
            )
        } else {
            // Reached only when both the link URL and the collection id are empty.
            IntentUtil.openRouter(context, viewModel.router)
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        //不可见时关闭viewpager自动loop
        if (visibility == View.VISIBLE) {
            // Resumes the carousel when the window becomes visible again.
            dataBinding.viewPager.setAutoScrollState(true)
        } else {
            dataBinding.viewPager.setAutoScrollState(false)
        }
    }

    override fun setStyle(resId: Int) {}
    override fun onRootClick(view: View?) {}
    override fun setActionListener(listener: IActionListener?) {}
    override fun setViewLayoutId(): Int {
        return R.layout.list_item_jingxuan
    }

    override fun setDataToView(data: JingXuanViewModel?) {
        dataBinding.viewModel = data
        // Null data or an empty item list leaves the adapter and pager untouched, so they keep
        // showing whatever they had.
        if (!data?.getItems().isNullOrEmpty()) {
            pagerAdapter.setData(data?.getItems())
            dataBinding.viewPager.setAdapter(pagerAdapter)
            dataBinding.viewPager.s()
        }
    }

    override fun onDestroy() {}
    override fun onPause() {}
    override fun onResume() {}
}
