/*
 * Shows a view model's item list as a horizontal RecyclerView under a title, with a "more" button
 * and a pull layout at the list's end. Every navigation path prefers the model's scheme URL and
 * falls back to its router. The "more" button and a completed pull can also open a video
 * collection. The pull listeners are set once in init, before any data is bound, so a later
 * trigger acts on whichever view model is bound at that moment. After navigating, the pull is
 * finished so the layout resets.
 */
package com.evnedor.wxhn.newslist.home.views.jingxuanvertical

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView
import cn.com.elrotor.mobile.common.router.IntentUtil
import cn.com.elrotor.mobile.common.x5webview.SchemeUtil

import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.databinding.ItemJxPagerViewVerticalPictureBinding
import com.evnedor.wxhn.newslist.home.views.video.VideoColletionUtil

/**
 * 横向精选
 * 包含 横向的列表
 */
@SuppressLint("ViewConstructor")
class JingXuanVerticalView(
    context: Context,
) : BaseNewsListItemView<ItemJxPagerViewVerticalPictureBinding, JingXuanVerticalViewModel>(context) {
    init {
        initPullLayout()
    }

    override fun setViewLayoutId(): Int = R.layout.item_jx_pager_view_vertical_picture

    override fun setDataToView(t: JingXuanVerticalViewModel?) {
        if (t != null) {
            dataBinding.viewModel = t

            // 横向 横向 RecyclerView
            dataBinding.pagerView.adapter = JingXuanVerticalViewRecyclerViewAdapter(t.itemList())
            dataBinding.pagerView.layoutManager =
                LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false,
                )

            // Both the title's click and the navigation receive this same model, so the scheme URL
            // and the router fallback come from one object.
            val viewModel = t
            // 点击查看更多
            dataBinding.moreButton.setOnClickListener {
                openItemTarget()
            }

            dataBinding.titleView.setOnClickListener {
                openJxTarget(t, viewModel)
            }
        }
    }

    private fun openJxTarget(
        jxData: JingXuanVerticalViewModel,
        model: JingXuanVerticalViewModel,
    ) {
        // A null or empty scheme URL is treated alike and falls through to the router.
        if (!TextUtils.isEmpty(jxData.schemeUrl())) {
            SchemeUtil.openScheme(context, Uri.parse(jxData.schemeUrl()))
        } else {
            IntentUtil.jump(context, model.router)
        }
    }

    /**
     * Root clicks are ignored. Only the title, the "more" button and the pull gesture navigate.
     */
    override fun onRootClick(view: View) {
    }

    private fun openItemTarget() {
        viewModel?.apply {
            // Checked in order: scheme URL, then collection, then router. For example, an empty
            // scheme URL with a non-empty collection_id opens the collection and never reaches the
            // router.
            if (!TextUtils.isEmpty(schemeUrl())) {
                SchemeUtil.openScheme(context, Uri.parse(schemeUrl()))
            } else if (!TextUtils.isEmpty(collection_id)) {
                VideoColletionUtil.openCollection(
                    collection_id,
                    collection_title,
                    collection_url,
                )
            } else {
                IntentUtil.jump(context, router)
            }
        }
    }

    private fun initPullLayout() {
        // 重置 右侧 滚动条
        dataBinding.rightView.resetState()
        // Pull progress is shown only while the list is at its bottom. At status 2, percent
        // exactly 1 shows the release state and any smaller value shows the pull state. Other
        // statuses change nothing.
        dataBinding.pullLayout.setOnPullListener { status: Int?, percent: Float?, isBottom: Boolean ->
            // 判断 是否 在 底部
            if (!isBottom) {
                return@setOnPullListener
            }
            if (status == 2) {
                if (percent == 1f) {
                    dataBinding.rightView.showReleaseState()
                } else {
                    dataBinding.rightView.showPullState()
                }
            }
        }
        // 下拉到 最底部 触发 事件
        dataBinding.pullLayout.setOnTriggerListener {
            // Only status 2 switches the side view to its triggered state, but navigation below
            // runs for any trigger value.
            if (it == 2) {
                dataBinding.rightView.showTriggeredState()
            }
            onPullTrigger()
        }
    }

    private fun onPullTrigger() {
        completePull()
    }

    /**
     * Navigation runs before finishPull, so the layout resets only after the target has been
     * opened.
     */
    private fun completePull() {
        openItemTarget()
        dataBinding.pullLayout.finishPull()
    }
}
