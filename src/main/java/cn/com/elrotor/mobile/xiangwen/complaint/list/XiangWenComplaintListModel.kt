/*
 * Paged loader for complaint lists, run by MvvmBaseModel. requestData builds the query for the
 * current pageNumber and subscribes a BaseObserver that reports back to onSuccess. onSuccess maps
 * each complaint to a ComplaintViewModel row.
 */
package cn.com.elrotor.mobile.xiangwen.complaint.list

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TsApi
import cn.com.elrotor.mobile.xiangwen.api.XiangWenApiInterface
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenComplainBean
import cn.com.elrotor.mobile.xiangwen.common.complaintview.ComplaintViewModel

/**
 * 投诉列表，分页：可按地区(area)、类型(cid)筛选；mine为true时是我的投诉收到的回复（我的消息，需登录）
 */
class XiangWenComplaintListModel(
    iBaseModelListener: IBaseModelListener<List<BaseViewModel>>
) : MvvmBaseModel<XiangWenComplainBean, List<BaseViewModel>>(true, null, null, iBaseModelListener) {

    var area: String? = null
    var cid: Int = 0
    var mine: Boolean = false

    override suspend fun requestData() {
        val service = TsApi.getService(XiangWenApiInterface::class.java)
        // The mine branch uses getParams instead of getBaseParams, ignores the area and cid
        // filters, and calls getMyMessages.
        if (mine) {
            val params = TsApi.getParams()
            params["page"] = pageNumber.toString()
            service.getMyMessages(params).subscribe(BaseObserver(this, this))
            return
        }
        val params = TsApi.getBaseParams()
        params["page"] = pageNumber.toString()
        // Filters are added only when set, so a null area and cid 0 leave their keys out. For
        // example, cid 3 adds cid=3.
        area?.let { params["area"] = it }
        if (cid != 0) {
            params["cid"] = cid.toString()
        }
        service.getComplaints(params).subscribe(BaseObserver(this, this))
    }

    override fun onSuccess(t: XiangWenComplainBean, isFromCache: Boolean) {
        // Any statecode other than 1 is a failure that carries the server message. A null
        // complaints list gives an empty page.
        if (t.statecode != 1) {
            loadFail(t.message)
            return
        }
        notifyResultToListener(t, t.complaints?.map { ComplaintViewModel(it) } ?: emptyList(), isFromCache)
    }
}
