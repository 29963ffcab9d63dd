package cn.com.elrotor.composebase.mvvm.model

import cn.com.elrotor.composebase.beans.BaseBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 所有Model的基类：requestData取数据，结果回调给IBaseModelListener
 * @param canLoadMore 是否支持分页加载
 * @param prefKey 缓存的key，为null时不使用缓存
 * @param defaultJson 预设的数据
 */
abstract class MvvmBaseModel<F, T>(
    private val canLoadMore: Boolean,
    private val prefKey: String?,
    private val defaultJson: String?,
    private val iBaseModelListener: IBaseModelListener<T>? = null,
    private val initPageNumber: Int = 1,
) : MvvmNetworkObserver<F> {

    @JvmField
    protected var pageNumber = initPageNumber
    private val compositeDisposable = CompositeDisposable()

    /**
     * 请求数据，结果通过onSuccess/onFailure返回
     */
    protected open suspend fun requestData() {}

    open suspend fun load() {
        requestData()
    }

    fun refresh() {
        pageNumber = initPageNumber
        CoroutineScope(Dispatchers.IO).launch { load() }
    }

    fun loadNextPage() {
        if (canLoadMore) {
            CoroutineScope(Dispatchers.IO).launch { load() }
        }
    }

    protected fun isRefresh(): Boolean = pageNumber == initPageNumber

    override fun onFailure(e: ResponseThrowable) {
        onLoadError(e)
    }

    protected open fun onLoadError(e: ResponseThrowable) {
        onError(e)
    }

    protected open fun onError(e: ResponseThrowable) {
        loadFail(e.message)
    }

    protected fun loadFail(errorMessage: String?) {
        val pagingResult = PagingResult(true, isRefresh(), false)
        AndroidSchedulers.mainThread().scheduleDirect {
            iBaseModelListener?.onLoadFail(this, BaseBean(0, 0, errorMessage), pagingResult)
        }
    }

    protected fun notifyResultToListener(networkData: F, data: T, isFromCache: Boolean) {
        val isEmpty = data == null || (data is Collection<*> && data.isEmpty())
        val pagingResult = PagingResult(isEmpty, isRefresh(), !isEmpty)
        if (canLoadMore && !isEmpty && !isFromCache) {
            pageNumber++
        }
        AndroidSchedulers.mainThread().scheduleDirect {
            iBaseModelListener?.onLoadFinish(this, data, pagingResult)
        }
    }

    fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    open fun cancel() {
        compositeDisposable.clear()
    }
}
