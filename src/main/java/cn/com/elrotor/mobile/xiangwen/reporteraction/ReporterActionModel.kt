/*
 * Loads reporter action entries page by page and maps each one into a list item view model.
 * requestData sends the current pageNumber. onSuccess either fails through loadFail or passes the
 * mapped list to the listener.
 */
package cn.com.elrotor.mobile.xiangwen.reporteraction

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TsApi
import cn.com.elrotor.mobile.xiangwen.api.XiangWenApiInterface
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenReporterActionBean
import cn.com.elrotor.mobile.xiangwen.reporteraction.views.itemview.ReporterActionRecyclerViewItemViewModel

/**
 * 记者行动，分页
 */
class ReporterActionModel(
    iBaseModelListener: IBaseModelListener<List<BaseViewModel>>
) : MvvmBaseModel<XiangWenReporterActionBean, List<BaseViewModel>>(true, null, null, iBaseModelListener) {

    override suspend fun requestData() {
        val params = TsApi.getBaseParams()
        params["page"] = pageNumber.toString()
        TsApi.getService(XiangWenApiInterface::class.java)
            .getReporterActions(params)
            .subscribe(BaseObserver(this, this))
    }

    override fun onSuccess(t: XiangWenReporterActionBean, isFromCache: Boolean) {
        // Any state code other than 1 counts as failure.
        if (t.statecode != 1) {
            loadFail(t.message)
            return
        }
        // Field names differ between the bean and the item: avatar, cover and image become
        // avatarUrl, coverUrl and imageUrl. The remaining fields copy across under the same names.
        val items = t.data?.map {
            val viewModel = ReporterActionRecyclerViewItemViewModel()
            viewModel.id = it.id
            viewModel.type = it.type
            viewModel.title = it.title
            viewModel.url = it.url
            viewModel.summary = it.summary
            viewModel.time = it.time
            viewModel.source = it.source
            viewModel.avatarUrl = it.avatar
            viewModel.coverUrl = it.cover
            viewModel.imageUrl = it.image
            viewModel
        } ?: emptyList()
        notifyResultToListener(t, items, isFromCache)
    }
}
