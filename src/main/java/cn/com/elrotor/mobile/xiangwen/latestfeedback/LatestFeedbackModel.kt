/*
 * Loads replied complaints page by page, sending the current pageNumber, and turns each one into a
 * ComplaintViewModel.
 */
package cn.com.elrotor.mobile.xiangwen.latestfeedback

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TsApi
import cn.com.elrotor.mobile.xiangwen.api.XiangWenApiInterface
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenComplainBean
import cn.com.elrotor.mobile.xiangwen.common.complaintview.ComplaintViewModel

/**
 * 最新反馈：已回复的投诉，分页
 */
class LatestFeedbackModel(
    iBaseModelListener: IBaseModelListener<List<BaseViewModel>>
) : MvvmBaseModel<XiangWenComplainBean, List<BaseViewModel>>(true, null, null, iBaseModelListener) {

    override suspend fun requestData() {
        val params = TsApi.getBaseParams()
        params["page"] = pageNumber.toString()
        TsApi.getService(XiangWenApiInterface::class.java)
            .getLatestFeedback(params)
            .subscribe(BaseObserver(this, this))
    }

    override fun onSuccess(t: XiangWenComplainBean, isFromCache: Boolean) {
        // A state code other than 1 is reported through loadFail with the server message.
        if (t.statecode != 1) {
            loadFail(t.message)
            return
        }
        // A null complaint list is passed on as an empty list, so the listener still gets a result
        // for that page.
        notifyResultToListener(t, t.complaints?.map { ComplaintViewModel(it) } ?: emptyList(), isFromCache)
    }
}
