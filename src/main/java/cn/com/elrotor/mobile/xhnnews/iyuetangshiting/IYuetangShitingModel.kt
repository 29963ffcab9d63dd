/*
 * Loads the column menu of type "shiting" and flattens it into one list of columns for the
 * listener. requestData sends the request, and onSuccess turns each category's channels into
 * Dingyue_list rows.
 */
package cn.com.elrotor.mobile.xhnnews.iyuetangshiting

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.common.api.QxrmtApiInterface
import cn.com.elrotor.mobile.common.beans.DingyueListBean
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi

/**
 * 视听页签的栏目：云平台菜单（type=shiting）
 */
class IYuetangShitingModel(
    iBaseModelListener: IBaseModelListener<ArrayList<Dingyue_list>>
) : MvvmBaseModel<DingyueListBean, ArrayList<Dingyue_list>>(false, null, null, iBaseModelListener) {

    // 创建即加载栏目
    init {
        refresh()
    }

    override suspend fun requestData() {
        val params = ApixhncloudApi.getBaseParams()
        params["type"] = "shiting"
        ApixhncloudApi.createService(QxrmtApiInterface::class.java)
            .getMenu(params)
            .subscribe(BaseObserver(this, this))
    }

    override fun onSuccess(t: DingyueListBean, isFromCache: Boolean) {
        val columns = ArrayList<Dingyue_list>()
        // Null category lists and null channel lists are skipped. Channels keep their order,
        // category by category, and only classid, title and url are copied.
        t.data?.forEach { category ->
            category.data?.forEach { channel ->
                val dingyue = Dingyue_list()
                dingyue.classid = channel.classid
                dingyue.title = channel.title
                dingyue.url = channel.url
                columns.add(dingyue)
            }
        }
        // Both the raw bean and the flattened list are passed on, together with the cache flag.
        notifyResultToListener(t, columns, isFromCache)
    }
}
