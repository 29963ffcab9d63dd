/*
 * Result callbacks that MvvmBaseModel implements. Its loadCachedData calls onSuccess with
 * isFromCache set to true.
 */
package cn.com.elrotor.composebase.mvvm.model

/**
 * Mvvm调用网络请求的回调
 */
interface MvvmNetworkObserver<F> {
    /**
     * @param isFromCache 数据是否来自缓存
     */
    fun onSuccess(t: F, isFromCache: Boolean)

    fun onFailure(e: ResponseThrowable)
}
