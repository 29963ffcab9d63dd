/*
 * Shows a horizontal list of video items inside a pull layout. It opens video content on a tap of
 * the root layout or when a pull is triggered. openVideo is the single exit: it prefers the
 * model's schemeUrl and otherwise routes to the detail screen with the first item. The pull
 * listener only updates the right-side indicator, while the trigger listener opens the video and
 * then ends the pull.
 */
package com.evnedor.wxhn.newslist.home.views.duanshipin

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView
import cn.com.elrotor.mobile.common.x5webview.SchemeUtil

import com.alibaba.android.arouter.launcher.ARouter
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.databinding.ItemDuanShiPinViewBinding

import java.util.ArrayList

/**
 * 首页，短视频横向
 */
@SuppressLint("ViewConstructor")
@StabilityInferred(parameters = DuanShiPinView.STABILITY_KEY)
class DuanShiPinView @JvmOverloads
constructor(
    context: Context
) : BaseNewsListItemView<ItemDuanShiPinViewBinding, DuanShiPinViewModel>(context) {

    companion object {
        const val STABILITY_KEY = 0

        private fun onEntryClick(owner: DuanShiPinView, v: View) {
            owner.openVideo()
        }


    }

    // Runs at construction, so the base class binding must already exist; the listeners read
    // viewModel only when they fire.
    init {
        initPullLayout()
    }

    private fun openVideo() {
        val data = viewModel
        if (data != null) {
            if (!TextUtils.isEmpty(data.schemeUrl)) {
                SchemeUtil.openUri(context, Uri.parse(data.schemeUrl))
            } else {
                // With no scheme and no items there is nothing to open, so the tap or pull does
                // nothing.
                if (data.datas.isNullOrEmpty()) return
                // Only the first item is sent, wrapped in a list, so three items yield a
                // one-element videoList.
                val list = ArrayList<Any>()
                list.add(data.datas[0])

                ARouter.getInstance().build("/video/witness/detail").withString("witnessId", data.id)
                    .withSerializable("videoList", list)
                    .withBoolean("isFromNewsList", true)
                    .navigation()

            }
        }
    }

    private fun initPullLayout() {
        dataBinding.rightView.resetState()
        dataBinding.pullLayout.setOnPullListener { direction, percent, isPull ->
            if (!isPull) {
                return@setOnPullListener
            }
            when (direction) {
                // 2: pulled towards the left
                2 -> {
                    // Only an exact 1f shows the release state; any smaller percent keeps the pull
                    // state.
                    if (percent == 1f) {
                        dataBinding.rightView.showReleaseState()
                    } else {
                        dataBinding.rightView.showPullState()
                    }
                }
            }


        }

        dataBinding.pullLayout.setOnTriggerListener {
            when (it) {
                2 -> {
                    dataBinding.rightView.showTriggeredState()
                }
            }
            // Runs for every direction, though only direction 2 updates the indicator.
            onPullTrigger()
        }
    }

    private fun onPullTrigger() {
        openVideo()
        // Called after navigation so the layout returns to rest.
        dataBinding.pullLayout.finishPull()
    }

    override fun setViewLayoutId(): Int {
        return R.layout.item_duan_shi_pin_view
    }


    override fun setDataToView(data: DuanShiPinViewModel?) {
        data ?: return
        dataBinding.setViewModel(data)
        // A new adapter is built on each bind from the model's datas.
        dataBinding.viewPager.adapter = DuanShiPinRecyclerViewAdapter(data.datas)

        // horizontal scrolling list
        dataBinding.viewPager.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        dataBinding.rootLayout.setOnClickListener {
            onEntryClick(this, it)
        }
    }

    override fun onRootClick(view: View) {
    }
}
