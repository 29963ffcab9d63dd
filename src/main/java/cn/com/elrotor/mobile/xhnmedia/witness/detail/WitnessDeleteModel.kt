/*
 * Sends one delete request for a witness entry by id through WitnessApi and passes the outcome to
 * the caller's callback. Success data and the finish signal are forwarded as they are. A failure
 * BaseBean is first rebuilt as a WitnessVideoListBean and then handed to onFailure.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail

import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.base.model.BaseModel
import cn.com.elrotor.mobile.network.observer.NetworkObserver
import cn.com.elrotor.mobile.xhnmedia.witness.api.WitnessApi
import cn.com.elrotor.mobile.xhnmedia.witness.beans.WitnessVideoListBean

class WitnessDeleteModel : BaseModel() {

    fun deleteWitness(id: String, callbackInterface: BaseCallbackInterface<BaseBean>) {
        WitnessApi.deleteWitness(
            id,
            object : NetworkObserver<BaseBean>(this) {
                override fun onSuccess(data: BaseBean) {
                    callbackInterface.onSuccess(data)
                }

                override fun onFinished() {
                    callbackInterface.onFinish()
                }

                override fun onResultBean(error: BaseBean) {
                    val bean = WitnessVideoListBean(error)
                    callbackInterface.onFailure(bean)
                }
            }
        )
    }
}
