/*
 * Fetches the followed accounts for the current page and turns each one into a BaseViewModel whose
 * router carries the account's media fields. requestData sends pageNumber as a string. Every error
 * outcome, and any success whose oldStateCode is not 1, goes to loadFail. The rest goes to
 * onSuccess, marked as not from cache.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.customview.BaseRouter
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.network.base.BaseNetworkApi
import cn.com.elrotor.mobile.xhnnews.api.xhnrmt.xinhunanhao.XinHuNanHaoApi
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.beans.XinHuNanHaoFocusListBean
import cn.com.elrotor.network.apiresponse.NetworkResponse

/**
 * 我关注的新湖南号（分页），每个号是一个带媒体信息的BaseViewModel
 */
class XinHuNanHaoFocusPageModel(listener: IBaseModelListener<List<BaseViewModel>>) :
    MvvmBaseModel<XinHuNanHaoFocusListBean, List<BaseViewModel>>(true, null, null, listener) {

    override suspend fun requestData() {
        when (val response = XinHuNanHaoApi.getService().getMyFocus(BaseNetworkApi.appId, pageNumber.toString())) {
            is NetworkResponse.Success ->
                if (response.body.oldStateCode == 1) onSuccess(response.body, false) else loadFail(response.body.message)
            is NetworkResponse.ApiError -> loadFail(response.message)
            is NetworkResponse.NetworkError -> loadFail(response.error.message)
            is NetworkResponse.UnknownError -> loadFail(response.error?.message)
        }
    }

    override fun onSuccess(t: XinHuNanHaoFocusListBean, isFromCache: Boolean) {
        // A missing data object or list gives an empty page instead of an error.
        val list = t.data?.data.orEmpty().map { item ->
            BaseViewModel().apply {
                router = BaseRouter().apply {
                    // Each row is flagged with isMedia "1" and keeps the account id, name, avatar,
                    // style and description.
                    isMedia = "1"
                    mediaId = item.account_id
                    mediaName = item.account_name
                    mediaAvatar = item.avatar
                    mediaStyle = item.style
                    absContent = item.describe
                }
            }
        }
        notifyResultToListener(t, list, isFromCache)
    }
}
