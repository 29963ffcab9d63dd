/*
 * Base for paged, optionally cached loading, where F is the raw network type and T is what the
 * listener receives. refresh resets the page, then on an IO coroutine replays cached or default
 * JSON through onSuccess with isFromCache set to true, and then calls load, which runs
 * requestData. notifyResultToListener saves fresh first-page data, advances the page and notifies
 * the listener. Failures pass through onFailure, onLoadError and onError to loadFail. Both
 * listener callbacks are posted to the main thread.
 */
package cn.com.elrotor.composebase.mvvm.model

import android.content.Context
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.beans.BaseBean
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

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
    // 缓存(没有时为预设数据)只在第一次加载时回调
    private var cachedDataLoaded = false

    /**
     * 请求数据，结果通过onSuccess/onFailure返回
     */
    protected open suspend fun requestData() {}

    open suspend fun load() {
        requestData()
    }

    /**
     * pageNumber is reset before the coroutine starts, so isRefresh() is true for both the cached
     * replay and the network load. Each call launches in a new scope.
     */
    fun refresh() {
        pageNumber = initPageNumber
        CoroutineScope(Dispatchers.IO).launch {
            loadCachedData()
            load()
        }
    }

    /**
     * prefKey不为null时，先把缓存的数据回调出去，没有缓存时使用预设的数据
     */
    private fun loadCachedData() {
        if (prefKey == null || cachedDataLoaded) {
            return
        }
        // The flag is set before reading, so a missing cache or a parse failure is not retried on
        // later refreshes.
        cachedDataLoaded = true
        val saved = preferences()?.getString(prefKey, null)
        val json = if (saved.isNullOrEmpty()) defaultJson else saved
        if (json.isNullOrEmpty()) {
            return
        }
        try {
            val data: F? = Gson().fromJson<F>(json, networkDataType())
            if (data != null) {
                onSuccess(data, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 子类声明的F类型
    private fun networkDataType(): Type {
        // Walks up from the runtime class one superclass at a time until it reaches the
        // parameterized MvvmBaseModel supertype. For example, class A : MvvmBaseModel<NewsBean,
        // List<Item>> gives NewsBean, which Gson needs because F is erased at runtime.
        var cls: Class<*> = javaClass
        while (true) {
            val type = cls.genericSuperclass
            if (type is ParameterizedType && type.rawType == MvvmBaseModel::class.java) {
                return type.actualTypeArguments[0]
            }
            cls = cls.superclass
        }
    }

    /**
     * Returns null while ComposeBaseApplication.application is unset. The safe calls then skip
     * both reading and writing the cache.
     */
    private fun preferences() =
        ComposeBaseApplication.application?.getSharedPreferences(CACHE_PREF_FILE, Context.MODE_PRIVATE)

    fun loadNextPage() {
        // pageNumber is not reset here, so this requests the page advanced by the last non-empty
        // network result, and the cache is skipped.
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
        // The first and third arguments match a success whose data is empty. The ResponseThrowable
        // code is not passed on, so the BaseBean carries zeros and only the message.
        val pagingResult = PagingResult(true, isRefresh(), false)
        AndroidSchedulers.mainThread().scheduleDirect {
            iBaseModelListener?.onLoadFail(this, BaseBean(0, 0, errorMessage), pagingResult)
        }
    }

    protected fun notifyResultToListener(networkData: F, data: T, isFromCache: Boolean) {
        val isEmpty = data == null || (data is Collection<*> && data.isEmpty())
        val pagingResult = PagingResult(isEmpty, isRefresh(), !isEmpty)
        // isRefresh() is read here and in the PagingResult above before pageNumber++ runs, so both
        // describe the page just loaded. Only network results for the first page are cached, even
        // when they are empty.
        if (prefKey != null && !isFromCache && isRefresh() && networkData != null) {
            preferences()?.edit()?.putString(prefKey, Gson().toJson(networkData))?.apply()
        }
        if (canLoadMore && !isEmpty && !isFromCache) {
            // For example, a refresh that returns 10 items moves page 1 to page 2. An empty list
            // or cached data leaves the page unchanged.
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

    companion object {
        // 与SharedPreferencesTools的网络接口数据缓存文件一致
        private const val CACHE_PREF_FILE = "network_api_module_basic_data_preference"
    }
}
