/*
 * Fetches hit data for one video and passes the resulting bean to the model listener. load stores
 * the ids and then calls refresh. requestData picks one of two backends from a global flag, sends
 * newsId as video_id, and subscribes a BaseObserver bound to this model, so replies come back
 * through onSuccess or onError.
 */
package com.evnedor.wxhn.newslist.home.views.video.hits

import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import com.evnedor.wxhn.newslist.home.api.QxrmtApiInterface

class VideoHitsModel(
    private val iBaseModelListener: IBaseModelListener<BaseBean>
) : MvvmBaseModel<BaseBean, BaseBean>(false, null, null, iBaseModelListener = iBaseModelListener) {
    private var newsId: String? = null
    private var fromSource: String? = null
    private var topicCode: String? = null

    /**
     * The fields must be assigned before refresh, because requestData reads newsId from the field
     * rather than from a parameter.
     */
    fun load(newsId: String?, from: String?, zt: String?) {
        this.newsId = newsId
        this.fromSource = from
        this.topicCode = zt

        refresh()
    }

    /**
     * The same bean is passed in both data slots of the notification.
     */
    override fun onSuccess(t: BaseBean, isFromCache: Boolean) {
        notifyResultToListener(t, t, isFromCache)
    }

    override suspend fun requestData() {
        // The flag selects the API host and endpoint, and both branches build the same single-key
        // request on top of their base params.
        if (BaseApplication.sIsXinhunan) {
            val map = XhnRmtApi.getParams()
            map["video_id"] = newsId
            XhnRmtApi.getApi(QxrmtApiInterface::class.java)
                .getXhnVideoHits(
                    map
                )
                .subscribe(
                    BaseObserver(this, this)
                )
        } else {
            val map = ApixhncloudApi.getParams()
            map["video_id"] = newsId
            ApixhncloudApi.getApi(QxrmtApiInterface::class.java)
                .getVideoHits(
                    map
                )
                .subscribe(
                    BaseObserver(this, this)
                )
        }
    }

    override fun onError(e: ResponseThrowable) {
        loadFail(e.message)
    }
}
