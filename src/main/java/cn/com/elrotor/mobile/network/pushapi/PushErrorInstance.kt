/*
 * Reports an error string to the server. The string goes into a PushDataBean and is turned into
 * JSON. The JSON is encrypted by the native RSA public-key call, Base64-encoded and posted as a
 * JSON body through the push error service. Results are only logged, and any exception while
 * building or sending is swallowed, so callers never see a failure.
 */
package cn.com.elrotor.mobile.network.pushapi

import android.util.Log
import cn.com.elrotor.Base64
import cn.com.elrotor.NativeUtils
import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.network.observer.NetworkObserver
import cn.com.elrotor.mobile.network.xhn.PushApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

object PushErrorInstance{

    fun postErrorToServer(body: String){
        try {
            var bean = PushDataBean()
            bean.errorMessage = body
            val jsonStr = GsonUtils.toJson(bean)
            // The body sent is the encoded ciphertext, not the readable JSON.
            val base64Str = Base64.encode(NativeUtils.rsaEncryptionPublic(jsonStr.toByteArray(), BaseApplication.INSTANCE))

            val requestFile = RequestBody.create("application/json".toMediaType(), base64Str)

            val service = PushApi.createService(PushErrorApiInterface::class.java)
            service.postError("v3",requestFile)
                .subscribe(object : NetworkObserver<BaseBean>(null) {
                    override fun onResultBean(error: BaseBean) {
                        Log.d("postErrorToServer", error.message)
                    }

                    override fun onSuccess(data: BaseBean?) {
                        Log.d("postErrorToServer", "success")
                    }
                })
        } catch (e: Exception) {

        }
    }

}
