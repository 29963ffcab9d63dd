/*
 * Requests popup data from the TuiGuangApi service and passes the outcome back through a
 * BaseCallbackInterface. The request sends "v2" and the stored oauth_token, delivers its result on
 * the Android main thread, and hands this model to NetworkObserver. The Disposable returned by
 * subscribe is not kept.
 */
package cn.com.elrotor.mobile.wxhn.main.message

import android.annotation.SuppressLint
import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.base.model.BaseModel
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.network.observer.NetworkObserver
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi
import cn.com.elrotor.mobile.wxhn.main.bean.MessageDialogInfo
import io.reactivex.android.schedulers.AndroidSchedulers

@SuppressLint("CheckResult")
class MessageNotifyModel : BaseModel() {

    public fun getMessageDialogInfo(callbackInterface: BaseCallbackInterface<MessageDialogInfo>) {
        TuiGuangApi.getService<MessageNotifyInterface>(MessageNotifyInterface::class.java)
            .getPopData("v2", SharedPreferencesTools.getUserInfo("oauth_token"))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NetworkObserver<MessageDialogInfo>(this@MessageNotifyModel) {
                override fun onSuccess(messageDialogInfo: MessageDialogInfo) {
                    callbackInterface.onSuccess(messageDialogInfo)
                }

                // A non-success result is wrapped in a new MessageDialogInfo, so the caller
                // receives one type for both outcomes. Its data stays null.
                override fun onResultBean(resultBean: BaseBean) {
                    callbackInterface.onFailure(MessageDialogInfo(resultBean))
                }

                override fun onFinished() {
                    // Forwarded so the caller can release the model, as MessageNotifyManager does
                    // by calling destroy.
                    callbackInterface.onFinish()
                }
            })
    }
}
