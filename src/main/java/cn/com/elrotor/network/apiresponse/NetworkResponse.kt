/*
 * Result of a network call, in one of four cases: a typed body, an API error, an IOException, or
 * any other Throwable. The error cases use Nothing, so they fit any NetworkResponse<T>.
 */
package cn.com.elrotor.network.apiresponse

import java.io.IOException

/**
 * 网络请求的结果：成功、业务错误、网络错误、未知错误
 */
sealed class NetworkResponse<out T> {
    data class Success<T>(val body: T) : NetworkResponse<T>()

    data class ApiError(val message: String, val errorCode: Int, val errorId: Int = 0) : NetworkResponse<Nothing>()

    data class NetworkError(val error: IOException) : NetworkResponse<Nothing>()

    data class UnknownError(val error: Throwable?) : NetworkResponse<Nothing>()
}
