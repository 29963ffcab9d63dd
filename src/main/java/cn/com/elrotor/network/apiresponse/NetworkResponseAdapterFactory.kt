/*
 * Retrofit call-adapter factory that handles only service methods returning
 * Call<NetworkResponse<S>>. For any other method it returns null, so Retrofit tries the next
 * factory. On a match it reports S as the body type to convert and wraps each call in
 * NetworkResponseCall along with the optional failure handler.
 */
package cn.com.elrotor.network.apiresponse

import cn.com.elrotor.network.error.BusinessException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * 把Call<NetworkResponse<S>>的请求交给NetworkResponseCall，错误统一由FailureHandler处理
 */
class NetworkResponseAdapterFactory(private val failureHandler: FailureHandler? = null) : CallAdapter.Factory() {

    interface FailureHandler {
        fun onFailure(throwable: BusinessException)

        /**
         * By default this just forwards to onFailure, so implementers only need to write
         * onFailure.
         */
        fun handleFailure(throwable: BusinessException) = onFailure(throwable)
    }

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Both checks are needed: a raw Call with no type arguments isn't a ParameterizedType and
        // is declined.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != NetworkResponse::class.java || responseType !is ParameterizedType) return null
        // S is what the converter produces. For example, Call<NetworkResponse<User>> makes User
        // the response type.
        val bodyType = getParameterUpperBound(0, responseType)
        return object : CallAdapter<Any, Call<NetworkResponse<Any>>> {
            override fun responseType(): Type = bodyType

            override fun adapt(call: Call<Any>): Call<NetworkResponse<Any>> = NetworkResponseCall(call, failureHandler)
        }
    }
}
