/*
 * Loads the local city list, with each city's channels, from the network and reports it to the
 * listener given at construction. The base model is set up without load-more, with a preference
 * key and with defaultCityJson as its default content. requestData subscribes on the io scheduler
 * through a BaseObserver wrapping this model. onSuccess passes the bean and its data list on via
 * notifyResultToListener, and onLoadError hands only the error message to loadFail.
 */
package cn.com.elrotor.mobile.local.home.model

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.local.api.LocalApiInterface
import cn.com.elrotor.mobile.local.api.beans.LocalChannelsBean
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi

import io.reactivex.schedulers.Schedulers

class LocalHomeModelV2(iBaseModelListener: IBaseModelListener<List<LocalChannelsBean.City?>?>) :
    MvvmBaseModel<LocalChannelsBean, List<LocalChannelsBean.City?>?>(
        canLoadMore = false,
        prefKey = "xhn_local_city_pref_key",
        defaultJson = defaultCityJson,
        iBaseModelListener = iBaseModelListener,
    ) {

    companion object {
        private const val EMPTY = ""
    }

    override suspend fun requestData() {
        // The request takes BaseApplication.sAppId as its only argument, so that value must be set
        // before the first refresh.
        XhnRmtApi.getService(LocalApiInterface::class.java)
            .getLocalChannels(BaseApplication.sAppId)
            .subscribeOn(Schedulers.io())
            .subscribe(BaseObserver(this, this as MvvmNetworkObserver<Any?>))

    }

    override fun onSuccess(
        t: LocalChannelsBean,
        isFromCache: Boolean,
    ) {
        // The whole bean goes along with its data list, and the isFromCache flag is forwarded
        // unchanged, so the listener receives cached and fresh results the same way.
        notifyResultToListener(t, t.data, isFromCache)
    }

    override fun onLoadError(e: ResponseThrowable) {
        loadFail(e.message)
    }
}
