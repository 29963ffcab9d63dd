/*
 * Fetches an account's personal data and delivers one of two lists, chosen by type. requestData
 * calls getPersonal with the accountId and a BaseObserver bound to this model, whose onSuccess
 * checks the status and shapes the result.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.benke.personal

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.common.db.tables.News_list
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.bean.BenKePersonalBean
import com.evnedor.wxhn.newslist.newslistfragment.utils.NewsListConverterUtil
import com.example.benshipin.api.BenShiPinApi

/**
 * 本客个人主页数据：type 0 为本客资料(BenKeRecItem)，其它为他的视频列表
 */
class BenKePersonalModel(
    private val accountId: String,
    private val type: Int,
    iBaseModelListener: IBaseModelListener<List<BaseViewModel>>
) : MvvmBaseModel<BenKePersonalBean, List<BaseViewModel>>(false, null, null, iBaseModelListener) {

    override suspend fun requestData() {
        // No page number is sent, so the request depends only on accountId.
        BenShiPinApi.getPersonal(accountId, BaseObserver(this, this))
    }

    override fun onSuccess(t: BenKePersonalBean, isFromCache: Boolean) {
        // Any statecode but 1, or missing data, goes to loadFail with the server message.
        if (t.statecode != 1 || t.data == null) {
            loadFail(t.message)
            return
        }
        if (type == 0) {
            // type 0 yields a one-item list holding the profile; any other value, such as the 1
            // used by the video tab, converts data into news list items.
            notifyResultToListener(t, listOf<BaseViewModel>(t.data.media), isFromCache)
        } else {
            notifyResultToListener(t, NewsListConverterUtil.buildNewsItems(News_list.parseNewsList(t.data.data)), isFromCache)
        }
    }
}
