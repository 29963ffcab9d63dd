/*
 * Wraps a Retrofit call so that every outcome reaches the caller's onResponse as a successful
 * Retrofit Response holding a NetworkResponse variant. enqueue runs the delegate, then turns
 * thrown errors into NetworkError, ApiError or UnknownError, and turns HTTP replies into Success,
 * ApiError or UnknownError. On business failures the optional failureHandler is told before the
 * callback runs. Only the asynchronous path works, because execute throws. The other Call methods
 * forward to the delegate.
 */
package cn.com.elrotor.network.apiresponse

import android.util.Log

import cn.com.elrotor.composebase.moshi.MoshiUtils
import cn.com.elrotor.network.base.VocBaseResponse
import cn.com.elrotor.network.error.BusinessException

import java.io.IOException

import okhttp3.Request

import okio.Timeout

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkResponseCall<S>(
    private val delegate: Call<S>,
    private val failureHandler: NetworkResponseAdapterFactory.FailureHandler?
) : Call<NetworkResponse<S>> {
    /**
     * The clone gets its own copy of the delegate, so it can run again, and it shares the same
     * failureHandler.
     */
    override fun clone() = NetworkResponseCall(delegate.clone(), failureHandler)

    override fun cancel() = delegate.cancel()

    override fun enqueue(callback: Callback<NetworkResponse<S>>) {
        delegate.enqueue(object : Callback<S> {
            override fun onFailure(call: Call<S>, throwable: Throwable) {
                // Each branch casts its variant to NetworkResponse<S> so that it fits the
                // callback's type.
                val networkResponse = when (throwable) {
                    is IOException -> {
                        // The original message is only logged; the caller receives a new
                        // IOException with a fixed message.
                        Log.e("NetworkResponseCall", throwable.message ?: "网络请求发生了错误, 请重新加载")
                        // 网络请求发生错误了
                        @Suppress("UNCHECKED_CAST")
                        NetworkResponse.NetworkError(
                            IOException("网络请求发生了错误")
                        ) as NetworkResponse<S>
                    }
                    // 区别对待异常
                    is BusinessException -> {
                        // The handler is called before the ApiError is built. With a null handler
                        // this step is skipped.
                        failureHandler?.handleFailure(throwable)
                        Log.e("NetworkResponseCall", throwable.message ?: "网络请求发生了错误")
                        @Suppress("UNCHECKED_CAST")
                        NetworkResponse.ApiError(
                            throwable.message ?: "网络请求发生了错误, 请重新加载",
                            throwable.errorCode
                        ) as NetworkResponse<S>
                    }
                    else -> {
                        Log.e("NetworkResponseCall", throwable.message ?: "网络请求发生了错误")
                        // 发生了未知错误
                        @Suppress("UNCHECKED_CAST")
                        NetworkResponse.UnknownError(
                            Exception("网络请求发生了错误, 请重新加载", throwable.cause)
                        ) as NetworkResponse<S>
                    }
                }

                // Failures are delivered through onResponse, so the caller's onFailure is never
                // reached from here.
                callback.onResponse(this@NetworkResponseCall, Response.success(networkResponse))
            }

            override fun onResponse(call: Call<S>, response: Response<S>) {
                val body = response.body()
                response.code()
                val errorBody = response.errorBody()

                if (response.isSuccessful) {
                    // A 2xx reply with no body, such as a 204, becomes UnknownError instead of
                    // Success.
                    if (body != null)
                        callback.onResponse(
                            this@NetworkResponseCall,
                            Response.success(NetworkResponse.Success(body))
                        )
                    else {
                        val empty = Throwable("未知错误, 请重新加载")
                        @Suppress("UNCHECKED_CAST")
                        callback.onResponse(
                            this@NetworkResponseCall,
                            Response.success(NetworkResponse.UnknownError(empty) as NetworkResponse<S>)
                        )
                    }
                } else {
                    // errorBody 判断是不是返回体(即 response)
                    if (errorBody != null && errorBody.contentLength() > 0){
                        // string() consumes the error body, so it can be read only once. A body of
                        // unknown length (contentLength -1) skips this branch. If parsing returns
                        // null, the defaults are code -1, an empty message and errorId 0. Example:
                        // {"state_code":401,"message":"x"} sends BusinessException(401,"x") to the
                        // handler and yields ApiError("x", 401, errorId 0).
                        val response = MoshiUtils.fromJson(errorBody.string(), VocBaseResponse::class.java)
                        val errorCode = response?.stateCode ?: -1
                        failureHandler?.handleFailure(
                            BusinessException(response?.stateCode ?: -1,response?.message ?: "")
                        )
                        @Suppress("UNCHECKED_CAST")
                        callback.onResponse(this@NetworkResponseCall,
                            Response.success(NetworkResponse.ApiError(response?.message ?: "", errorCode = errorCode, errorId = response?.errorId?:0) as NetworkResponse<S>))
                    } else {
                        // 否则就是其他异常
                        val empty = Throwable("网络错误, 请重新加载")
                        @Suppress("UNCHECKED_CAST")
                        callback.onResponse(
                            this@NetworkResponseCall,
                            Response.success(NetworkResponse.UnknownError(empty) as NetworkResponse<S>)
                        )
                    }
                }
            }
        })
    }

    /**
     * Synchronous use is rejected, so callers must use enqueue.
     */
    override fun execute(): Response<NetworkResponse<S>> =
        throw UnsupportedOperationException("NetworkResponseCall doesn't support execute")

    override fun isExecuted() = delegate.isExecuted

    override fun isCanceled() = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
