/*
 * Searches complaints by keyword, page by page, and appends an end marker to a short page. The
 * keyword is set from outside before requestData runs. Each request sends the keyword together
 * with the current pageNumber.
 */
package cn.com.elrotor.mobile.xiangwen.search

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.common.commonview.endview.EndViewModel
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TsApi
import cn.com.elrotor.mobile.xiangwen.api.XiangWenApiInterface
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenComplainBean
import cn.com.elrotor.mobile.xiangwen.common.complaintview.ComplaintViewModel

/**
 * 搜索投诉，分页；最后一页后加上“没有更多了”
 */
class XiangWenSearchModel(
    iBaseModelListener: IBaseModelListener<List<BaseViewModel>>
) : MvvmBaseModel<XiangWenComplainBean, List<BaseViewModel>>(true, null, null, iBaseModelListener) {

    var keyword: String? = null

    override suspend fun requestData() {
        // With no keyword, no request is sent, and neither a result nor a failure reaches the
        // listener.
        if (keyword.isNullOrEmpty()) {
            return
        }
        val params = TsApi.getBaseParams()
        params["keyword"] = keyword
        params["page"] = pageNumber.toString()
        TsApi.getService(XiangWenApiInterface::class.java)
            .search(params)
            .subscribe(BaseObserver(this, this))
    }

    override fun onSuccess(t: XiangWenComplainBean, isFromCache: Boolean) {
        if (t.statecode != 1) {
            loadFail(t.message)
            return
        }
        val items = ArrayList<BaseViewModel>()
        t.complaints?.mapTo(items) { ComplaintViewModel(it) }
        // A page of 1 to 9 results gets an EndViewModel, so 4 complaints become 5 entries. An
        // empty page or a full page of 10 gets none.
        if (items.isNotEmpty() && items.size < PAGE_SIZE) {
            items.add(EndViewModel())
        }
        notifyResultToListener(t, items, isFromCache)
    }

    companion object {
        /**
         * Page size that the end-marker check compares against.
         */
        const val PAGE_SIZE = 10
    }
}
