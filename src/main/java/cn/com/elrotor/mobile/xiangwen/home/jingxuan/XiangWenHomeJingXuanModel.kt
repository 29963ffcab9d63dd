/*
 * Fetches the featured tab page by page and builds a flat list of view models from each reply.
 * Each request sends the current pageNumber. onSuccess turns the complaints into items and, on a
 * refresh only, puts the header entries in front before notifying the listener.
 */
package cn.com.elrotor.mobile.xiangwen.home.jingxuan

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TsApi
import cn.com.elrotor.mobile.xiangwen.api.XiangWenApiInterface
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenJingXuanBean
import cn.com.elrotor.mobile.xiangwen.common.complaintview.ComplaintViewModel
import cn.com.elrotor.mobile.xiangwen.common.huatiview.HuatiViewModel
import cn.com.elrotor.mobile.xiangwen.home.views.summaryview.SummaryViewModel

/**
 * 精选：第一页是统计、话题和精选投诉，之后分页加载投诉
 */
class XiangWenHomeJingXuanModel(
    iBaseModelListener: IBaseModelListener<List<BaseViewModel>>
) : MvvmBaseModel<XiangWenJingXuanBean, List<BaseViewModel>>(true, null, null, iBaseModelListener) {

    override suspend fun requestData() {
        val params = TsApi.getBaseParams()
        params["page"] = pageNumber.toString()
        TsApi.getService(XiangWenApiInterface::class.java)
            .getJingXuan(params)
            .subscribe(BaseObserver(this, this))
    }

    override fun onSuccess(t: XiangWenJingXuanBean, isFromCache: Boolean) {
        if (t.statecode != 1) {
            loadFail(t.message)
            return
        }
        val items = ArrayList<BaseViewModel>()
        // A null complaint list leaves items empty instead of failing the load.
        t.complaints?.mapTo(items) { ComplaintViewModel(it) }
        // Header entries are added only when a refresh returned at least one complaint, so an
        // empty first page stays empty.
        if (isRefresh() && items.isNotEmpty()) {
            // Reversing before each insert at 0 keeps the server order. Topics [A, B] become [B,
            // A]; inserting B and then A gives [A, B, C1]. The summary then goes first, giving [S,
            // A, B, C1].
            t.huati?.reversed()?.forEach {
                val huati = HuatiViewModel()
                huati.id = it.id
                huati.title = it.title
                huati.imageUrl = it.image
                huati.url = it.url
                items.add(0, huati)
            }
            t.summary?.let {
                val summary = SummaryViewModel()
                summary.total = it.total
                summary.replied = it.replied
                items.add(0, summary)
            }
        }
        notifyResultToListener(t, items, isFromCache)
    }
}
