/*
 * Fetches upload configurations for several upload targets and hands them to a caller's
 * BaseCallbackInterface. Each method calls the matching QiNiuVideoApi request with a
 * NetworkObserver that maps its three outcomes onto the callback. An error BaseBean is wrapped in
 * the expected package type and passed to onFailure, a result goes to onSuccess followed by
 * onFinish, and onFinished forwards to onFinish. The class keeps no state of its own, and the
 * model itself is passed to each observer.
 */
package cn.com.elrotor.mobile.qiniu.api

import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.base.model.BaseModel
import cn.com.elrotor.mobile.network.observer.NetworkObserver
import cn.com.elrotor.mobile.qiniu.bean.BenUploadConfigPackage
import cn.com.elrotor.mobile.qiniu.bean.PLAudioUploadConfigPackage
import cn.com.elrotor.mobile.qiniu.bean.PLUploadConfigPackage
import cn.com.elrotor.mobile.qiniu.bean.S3UploadConfigPackage
import cn.com.elrotor.mobile.qiniu.api.QiNiuVideoApi

class QiNiuModel : BaseModel() {
    fun getAudioUploadConfig(callbackInterface: BaseCallbackInterface<PLAudioUploadConfigPackage>) {
        QiNiuVideoApi.getAudioUploadConfig(object:NetworkObserver<PLAudioUploadConfigPackage>(this){
            // Wrapping the error in PLAudioUploadConfigPackage lets onFailure take the same type
            // as onSuccess; its data stays null because it is built only from the BaseBean.
            override fun onResultBean(error: BaseBean) {
                var plaucp = PLAudioUploadConfigPackage(error)
                callbackInterface.onFailure(plaucp)
            }

            override fun onFinished() {
                callbackInterface.onFinish()
            }

            // onFinish is called right after onSuccess, so the caller's finish handling follows
            // delivery of the config.
            override fun onSuccess(data: PLAudioUploadConfigPackage) {
                callbackInterface.onSuccess(data)
                callbackInterface.onFinish()
            }
        })
    }

    /**
     * Same flow as getBenUploadConfig, except that the file extension is sent to the request along
     * with active_id.
     */
    fun getBenUploadConfigWithExtension(active_id:String,extension:String,
                                        callbackInterface: BaseCallbackInterface<BenUploadConfigPackage>) {
        QiNiuVideoApi.getBenUploadConfigWithExtension(active_id,extension,object:NetworkObserver<BenUploadConfigPackage>(this){
            override fun onResultBean(error: BaseBean) {
                var bucp = BenUploadConfigPackage(error)
                callbackInterface.onFailure(bucp)
            }

            override fun onFinished() {
                callbackInterface.onFinish()
            }

            override fun onSuccess(data: BenUploadConfigPackage) {
                callbackInterface.onSuccess(data)
                callbackInterface.onFinish()
            }
        })
    }

    /**
     * active_id is passed unchanged to the request; failures reach the caller as a
     * BenUploadConfigPackage whose data is null.
     */
    fun getBenUploadConfig(active_id:String,callbackInterface: BaseCallbackInterface<BenUploadConfigPackage>) {
        QiNiuVideoApi.getBenUploadConfig(active_id,object:NetworkObserver<BenUploadConfigPackage>(this){
            override fun onResultBean(error: BaseBean) {
                var bucp = BenUploadConfigPackage(error)
                callbackInterface.onFailure(bucp)
            }

            override fun onFinished() {
                callbackInterface.onFinish()
            }

            override fun onSuccess(data: BenUploadConfigPackage) {
                callbackInterface.onSuccess(data)
                callbackInterface.onFinish()
            }
        })
    }

    /**
     * Failures arrive as an S3UploadConfigPackage carrying only the base error fields.
     */
    fun getS3UploadConfig(callbackInterface: BaseCallbackInterface<S3UploadConfigPackage>) {
        QiNiuVideoApi.getS3UploadConfig(object:NetworkObserver<S3UploadConfigPackage>(this){
            override fun onResultBean(error: BaseBean) {
                var sucp = S3UploadConfigPackage(error)
                callbackInterface.onFailure(sucp)
            }

            override fun onFinished() {
                callbackInterface.onFinish()
            }

            override fun onSuccess(data: S3UploadConfigPackage) {
                callbackInterface.onSuccess(data)
                callbackInterface.onFinish()
            }
        })
    }

    /**
     * Same mapping as the other methods, for PLUploadConfigPackage.
     */
    fun getPLUploadConfig(callbackInterface: BaseCallbackInterface<PLUploadConfigPackage>) {
        QiNiuVideoApi.getPLUploadConfig(object:NetworkObserver<PLUploadConfigPackage>(this){
            override fun onResultBean(error: BaseBean) {
                var plucp = PLUploadConfigPackage(error)
                callbackInterface.onFailure(plucp)
            }

            override fun onFinished() {
                callbackInterface.onFinish()
            }

            override fun onSuccess(data: PLUploadConfigPackage) {
                callbackInterface.onSuccess(data)
                callbackInterface.onFinish()
            }
        })
    }
}
