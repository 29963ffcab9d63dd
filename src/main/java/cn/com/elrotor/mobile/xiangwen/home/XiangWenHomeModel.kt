/*
 * Loads the home header data in one request and turns it into four view models for the page.
 * requestData starts the call and onSuccess handles the reply: it either reports failure through
 * loadFail or hands the built list to the listener. The paged models here pass true to the base
 * constructor and send a page number; this one passes false and sends none.
 */
package cn.com.elrotor.mobile.xiangwen.home

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TsApi
import cn.com.elrotor.mobile.xiangwen.api.XiangWenApiInterface
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenHomeBean
import cn.com.elrotor.mobile.xiangwen.home.views.banner.XiangwenBannerViewModel
import cn.com.elrotor.mobile.xiangwen.home.views.broadcastview.BroadcastViewModel
import cn.com.elrotor.mobile.xiangwen.home.views.gridviewpager.GridViewPagerViewModel
import cn.com.elrotor.mobile.xiangwen.home.views.gridviewpager.gridview.GridViewPagerItemViewModel
import cn.com.elrotor.mobile.xiangwen.home.views.summaryview.SummaryViewModel

/**
 * 湘问首页头部：统计、宫格菜单、播报、广告图（按此顺序交给页面）
 */
class XiangWenHomeModel(
    iBaseModelListener: IBaseModelListener<List<BaseViewModel>>
) : MvvmBaseModel<XiangWenHomeBean, List<BaseViewModel>>(false, null, null, iBaseModelListener) {

    override suspend fun requestData() {
        TsApi.getService(XiangWenApiInterface::class.java)
            .getHome(TsApi.getParams())
            .subscribe(BaseObserver(this, this))
    }

    override fun onSuccess(t: XiangWenHomeBean, isFromCache: Boolean) {
        val data = t.data
        // A state code other than 1, or a missing data block, counts as failure, and the server
        // message is passed on.
        if (t.statecode != 1 || data == null) {
            loadFail(t.message)
            return
        }
        // Missing summary counts show as 0 instead of failing the load.
        val summary = SummaryViewModel()
        summary.total = data.summary?.total ?: 0
        summary.replied = data.summary?.replied ?: 0

        val grid = GridViewPagerViewModel()
        // A null menu list leaves the grid empty, and items keep the order the server sent.
        data.menus?.forEach {
            val item = GridViewPagerItemViewModel()
            item.type = it.type
            item.text = it.name
            item.image = it.icon
            item.count.set(it.count)
            grid.items.add(item)
        }

        val broadcast = BroadcastViewModel()
        broadcast.imageUrl = data.broadcastIcon
        data.broadcasts?.forEach {
            val item = BroadcastViewModel.Broadcast()
            item.id = it.id
            item.type = it.type
            item.title = it.title
            item.url = it.url
            broadcast.broadcasts.add(item)
        }

        val banner = XiangwenBannerViewModel()
        banner.imageUrl = data.banner?.image
        banner.url = data.banner?.url

        // The list always holds these four entries in this order, even when menus, broadcasts or
        // the banner are missing from the response.
        notifyResultToListener(t, listOf(summary, grid, broadcast, banner), isFromCache)
    }
}
