/*
 * Base fragment for list screens. It inflates a data-binding layout, casts the subclass's
 * ViewModel to MvvmBaseViewModel, and observes its dataList and viewStatusLiveData through one
 * observer tied to the view lifecycle. onChanged turns list values into onNetworkResponded(list,
 * true) and turns status values into tip changes on an optional DefaultTipsHelper, usually
 * followed by onNetworkResponded(null, false). The subclass hook onViewCreated() runs first, then
 * refresh() starts the first load. After SHOW_CONTENT and NO_MORE_DATA, load-more is switched on
 * the first RefreshLayout found in the view tree.
 */
package cn.com.elrotor.mobile.base.mvvm.view

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import cn.com.elrotor.composebase.mvvm.composablemodel.ViewStatus
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper
import cn.com.elrotor.mobile.base.widget.MyToast
import com.scwang.smartrefresh.layout.api.RefreshLayout
import java.util.ArrayList

/**
 * MVVM的Fragment基类：用DataBinding创建布局，创建ViewModel并观察其数据和状态，页面创建后自动刷新
 */
abstract class MvvmFragment<V : ViewDataBinding, VM : ViewModel, D> : Fragment() {
    protected lateinit var viewDataBinding: V
    protected lateinit var viewModel: VM
    private var tips: DefaultTipsHelper? = null
    private var initRxBus = false
    private var baseViewModel: MvvmBaseViewModel<*>? = null
    /**
     * One observer serves both LiveData sources, and onChanged routes each value by its type:
     * ViewStatus or ArrayList.
     */
    private val observer = Observer<Any?> { onChanged(it) }

    abstract fun getLayoutId(): Int

    abstract fun createViewModel(): VM

    protected abstract fun onViewCreated()

    abstract fun onNetworkResponded(dataList: ArrayList<D>?, isDataUpdated: Boolean)

    protected abstract fun getFragmentTag(): String

    /**
     * 有下一页时是否自动开启页面里刷新布局的加载更多
     */
    protected open fun isAutoEnableLoadMore(): Boolean = true

    /**
     * 数据为空时显示的图片，0为默认
     */
    open fun getTipsEmptyResource(): Int = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.d(getFragmentTag(), "onAttach")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Kept so that enableLoadMore can search its root later; it is inflated unattached because
        // onCreateView must return a view without a parent.
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm: VM? = createViewModel()
        if (vm != null) {
            viewModel = vm
            // The cast requires createViewModel() to return an MvvmBaseViewModel. The raw-typed
            // copy is used for observing and refresh, while viewModel keeps the subclass type.
            baseViewModel = vm as MvvmBaseViewModel<*>
            // Observation ends when the view is destroyed, and LiveData delivers current values to
            // new observers. A recreated view therefore gets the existing list and status again,
            // and on first creation the empty list from the ViewModel constructor arrives first.
            baseViewModel?.dataList?.observe(viewLifecycleOwner, observer)
            baseViewModel?.viewStatusLiveData?.observe(viewLifecycleOwner, observer)
        }
        // The subclass hook runs before refresh(), so tips it sets up exist when results arrive.
        // The LOADING status itself falls into the empty else branch of onChanged.
        onViewCreated()
        baseViewModel?.refresh()
    }

    /**
     * 在view上显示加载中/空/错误提示，点击错误页时回调command重新加载
     * @param showLoading 是否马上显示加载中，默认显示
     */
    fun initTips(view: View, command: DefaultTipsHelper.RefreshListener, vararg showLoading: Boolean) {
        tips = DefaultTipsHelper(context, view, command)
        // No flag, or a true first flag, shows the loading tip at once; for example,
        // initTips(view, cmd, false) leaves it hidden.
        if (showLoading.isEmpty() || showLoading[0]) {
            tips?.showLoading(true)
        }
    }

    fun bindRxBus() {
        // The flag lets unBindRxBus unregister only after a bind, and only once.
        initRxBus = true
        RxBus.getDefault().register(this)
    }

    fun unBindRxBus() {
        if (initRxBus) {
            initRxBus = false
            RxBus.getDefault().unRegister(this)
        }
    }

    /**
     * 数据加载成功，去掉所有提示
     */
    fun showSuccess() {
        tips?.let {
            it.hideLoading()
            it.hideError()
            it.hideEmpty()
        }
    }

    @Suppress("UNCHECKED_CAST")
    open fun onChanged(o: Any?) {
        // SHOW_CONTENT clears all tips. EMPTY shows the empty tip, using a custom image when
        // getTipsEmptyResource() is non-zero. NO_MORE_DATA clears tips and disables load-more.
        // REFRESH_ERROR shows the full error tip with the ViewModel's message. LOAD_MORE_FAILED
        // only toasts a non-empty message.
        if (o is ViewStatus) {
            when (o) {
                ViewStatus.SHOW_CONTENT -> {
                    showSuccess()
                    enableLoadMore(true)
                }
                ViewStatus.EMPTY -> {
                    tips?.hideLoading()
                    if (getTipsEmptyResource() != 0) {
                        tips?.showEmpty(getTipsEmptyResource())
                    } else {
                        tips?.showEmpty()
                    }
                    onNetworkResponded(null, false)
                }
                ViewStatus.NO_MORE_DATA -> {
                    showSuccess()
                    enableLoadMore(false)
                    onNetworkResponded(null, false)
                }
                ViewStatus.REFRESH_ERROR -> {
                    tips?.hideLoading()
                    tips?.showError(true, baseViewModel?.errorMessage?.value)
                    onNetworkResponded(null, false)
                }
                ViewStatus.LOAD_MORE_FAILED -> {
                    val message = baseViewModel?.errorMessage?.value
                    if (!TextUtils.isEmpty(message)) {
                        MyToast.show(context, message)
                    }
                    onNetworkResponded(null, false)
                }
                else -> {
                }
            }
        } else if (o is ArrayList<*>) {
            // This is the ViewModel's single accumulating list, so subclasses see every page
            // loaded so far, not just the latest page.
            onNetworkResponded(o as ArrayList<D>, true)
        }
    }

    private fun enableLoadMore(enable: Boolean) {
        // Returning false from isAutoEnableLoadMore leaves the RefreshLayout's load-more setting
        // untouched.
        if (isAutoEnableLoadMore()) {
            findRefreshLayout(viewDataBinding.root)?.setEnableLoadMore(enable)
        }
    }

    /**
     * Depth-first search that returns the view itself if it is a RefreshLayout, otherwise the
     * first match among its children in index order, or null when the tree has none.
     */
    private fun findRefreshLayout(view: View): RefreshLayout? {
        if (view is RefreshLayout) {
            return view
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findRefreshLayout(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
