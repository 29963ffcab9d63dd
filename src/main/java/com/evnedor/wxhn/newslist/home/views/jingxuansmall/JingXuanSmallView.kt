/*
 * Binds a horizontally scrolling list of small featured items with a more button and a clickable
 * title. When the view model asks for it, an RxJava interval on the main thread nudges the list
 * sideways continuously and jumps back to the start once the last item is fully shown. The
 * interval's Disposable is kept in autoScrollDisposable and disposed on every rebind, before each
 * restart and in onDestroy, so at most one loop runs per view.
 */
package com.evnedor.wxhn.newslist.home.views.jingxuansmall

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView
import cn.com.elrotor.mobile.common.router.IntentUtil
import cn.com.elrotor.mobile.common.x5webview.SchemeUtil

import com.alibaba.android.arouter.launcher.ARouter
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.databinding.ItemJxPagerViewSmallPictureBinding
import com.evnedor.wxhn.newslist.home.views.video.VideoColletionUtil

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

/**
 * 小精选样式，左右滑动
 */
@SuppressLint("ViewConstructor")
class JingXuanSmallView(context: Context) :
    BaseNewsListItemView<ItemJxPagerViewSmallPictureBinding, JingXuanSmallViewModel>(context) {
    /**
     * Set from onSubscribe, so it holds the running loop as soon as the subscription starts.
     */
    private var autoScrollDisposable: Disposable? = null

    override fun setViewLayoutId(): Int {
        return R.layout.item_jx_pager_view_small_picture
    }

    override fun setDataToView(data: JingXuanSmallViewModel) {
        dataBinding!!.apply {
            viewModel = data
            // A new adapter and layout manager are created on every bind.
            viewPager.adapter = JingxuanSmallViewRecyclerViewAdapter(data.getItems())
            viewPager.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL, false
            )
            btnMore.setOnClickListener { handleItemClick(it) }
            tvTitle.setOnClickListener { handleRouterClick(it) }
            // Stops any loop left from a previous bind, even when the new data does not request
            // auto-scroll.
            autoScrollDisposable?.dispose()
            // Qualified because inside apply an unqualified viewModel would resolve to the
            // binding's property rather than this view's.
            if (this@JingXuanSmallView.viewModel.isAutoScroll()) {
                startAutoScroll()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        autoScrollDisposable?.dispose()
    }

    private fun handleItemClick(
        view: View?
    ) {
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
            IntentUtil.jump(context, viewModel.router)
        }
    }

    private fun handleRouterClick(
        view: View?
    ) {
        // Works like handleItemClick but without the video collection branch, so the title goes
        // straight to the router when no link URL is set.
        if (!TextUtils.isEmpty(viewModel.getLinkUrl())) {
            if (!SchemeUtil.handleScheme(viewModel.getLinkUrl())) {
                ARouter.getInstance().build("/social_sdk_library/web").withString("url", viewModel.getLinkUrl()).navigation()
            }
        } else {
            IntentUtil.jump(context, viewModel.router)
        }
    }

    /**
     * 设置列表自动滚动
     */
    private fun startAutoScroll() {
        autoScrollDisposable?.dispose()
        //少于2项，不滚动
        if (viewModel.getItems().size < 2) {
            return
        }
        //rxjava interval以特定的周期发射一个数据，此处设置30ms发射一次
        Observable.interval(100, 30, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe(object :
                Observer<Long> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                    autoScrollDisposable = d
                }

                override fun onNext(aLong: Long) {
                    if (viewModel == null && viewModel.getItems() == null) {
                        return
                    }
                    val layoutManager = dataBinding!!.viewPager.layoutManager as LinearLayoutManager
                    val position = layoutManager.findLastCompletelyVisibleItemPosition()
                    // With 5 items, the list snaps back to index 0 once index 4 is completely
                    // visible; a partly visible last item keeps scrolling.
                    if (position == viewModel.getItems().size - 1) {
                        dataBinding!!.viewPager.scrollToPosition(0)
                    } else {
                        dataBinding!!.viewPager.scrollBy(4, 0)
                    }
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    override fun onRootClick(view: View) {

    }
}
