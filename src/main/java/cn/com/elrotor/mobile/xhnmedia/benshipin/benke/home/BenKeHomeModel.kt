/*
 * Loads one page of the home feed and turns it into list view models. requestData asks
 * BenShiPinApi.getHome for the current pageNumber, passing a BaseObserver bound to this model, so
 * the response comes back into onSuccess, which builds the list and hands it on through
 * notifyResultToListener.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.benke.home

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.bean.BenKeHomeBean
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel
import com.example.benshipin.api.BenShiPinApi
import cn.com.elrotor.mobile.network.observerv2.BaseObserver

/**
 * 本客首页数据：推荐的本客（第一页，列在前面）和本客们投稿的视频（本客视频详情页翻到末尾时接着播放）
 */
class BenKeHomeModel(iBaseModelListener: IBaseModelListener<List<BaseViewModel>>) :
    MvvmBaseModel<BenKeHomeBean, List<BaseViewModel>>(false, null, null, iBaseModelListener) {

    override suspend fun requestData() {
        BenShiPinApi.getHome(pageNumber, BaseObserver(this, this))
    }

    override fun onSuccess(t: BenKeHomeBean, isFromCache: Boolean) {
        // A statecode other than 1, or no data, ends the load through loadFail with the server
        // message and delivers no list.
        if (t.statecode != 1 || t.data == null) {
            loadFail(t.message)
            return
        }
        // Only a refresh puts the recommended entries first, so later pages append videos alone; a
        // null media_rec gives an empty start.
        val list: MutableList<BaseViewModel> = if (isRefresh()) t.data.media_rec.orEmpty().toMutableList() else ArrayList()
        list += t.data.data.map {
            VideoViewModel().apply {
                news_id = it.iD
                ClassID = it.classId
                title.append(it.title)
                pic = it.ypic
                url = it.url
                it.video?.let { video -> videoPackage = video }
                benType = 4
            }
        }
        notifyResultToListener(t, list, isFromCache)
    }
}
