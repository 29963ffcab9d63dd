/*
 * Sends one like for a video. sendZan records the id and calls refresh, requestData posts the id,
 * and the result reaches the listener given to the constructor through onSuccess or loadFail.
 * BaseApplication.sIsXinhunan chooses which endpoint is used.
 */
package com.evnedor.wxhn.newslist.home.views.video.zan

import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import com.evnedor.wxhn.newslist.home.api.QxrmtApiInterface

/**
 * 视频点赞
 */
class VideoZanModel(
    private val iBaseModelListener: IBaseModelListener<BaseBean>
) : MvvmBaseModel<BaseBean, BaseBean>(false, null, null, iBaseModelListener) {
    private var newsId: String? = null

    fun sendZan(newsId: String?) {
        // Must be set before refresh, because requestData reads this field rather than taking an
        // argument.
        this.newsId = newsId
        refresh()
    }

    override fun onSuccess(t: BaseBean, isFromCache: Boolean) {
        // The reply bean is passed as both arguments; no separate result is built from it.
        notifyResultToListener(t, t, isFromCache)
    }

    override suspend fun requestData() {
        // Both branches add video_id to the platform's base parameters; they differ only in the
        // API helper and the endpoint.
        if (BaseApplication.sIsXinhunan) {
            val map = XhnRmtApi.getParams()
            map["video_id"] = newsId
            XhnRmtApi.getApi(QxrmtApiInterface::class.java)
                .sendXhnVideoZan(map)
                .subscribe(BaseObserver(this, this))
        } else {
            val map = ApixhncloudApi.getParams()
            map["video_id"] = newsId
            ApixhncloudApi.getApi(QxrmtApiInterface::class.java)
                .sendVideoZan(map)
                .subscribe(BaseObserver(this, this))
        }
    }

    override fun onError(e: ResponseThrowable) {
        loadFail(e.message)
    }
}
