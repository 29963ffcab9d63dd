/*
 * Drives BaseMvvmRecyclerViewFragment end to end with a paged ViewModel. ListFragment creates
 * ListViewModel, whose PageModel answers each page request from pageNumber and hands the list to
 * notifyResultToListener. The fragment feeds those results into Adapter, whose ItemView rows show
 * each Item's title. The test adds the fragment to a real activity and then polls the main looper
 * until the adapter count or the SmartRefreshLayout load-more flag reaches the expected state,
 * because results can arrive after commitNow returns.
 */
package cn.com.elrotor.mobile.base.recyclerview

import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.base.R
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.customview.IActionListener
import cn.com.elrotor.mobile.base.customview.IView
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseMvvmRecyclerViewFragmentTest {
    class Item(val title: String) : BaseViewModel()

    class ItemView(context: Context) : TextView(context), IView<BaseViewModel> {
        override fun setData(data: BaseViewModel) {
            // The cast holds because PageModel only emits Item instances.
            text = (data as Item).title
        }

        override fun setActionListener(listener: IActionListener?) {}
        override fun setStyle(resId: Int) {}
    }

    /** 两页数据，第三页为空 */
    class PageModel(listener: IBaseModelListener<List<BaseViewModel>>) :
        MvvmBaseModel<String, List<BaseViewModel>>(true, null, null, listener) {
        override suspend fun requestData() {
            // Pages up to 2 return two items named after the page, later pages return an empty
            // list; for the asserted counts 2, 4, 4 the first request must see pageNumber 1, since
            // starting at 0 would give a third non-empty page.
            val page = pageNumber
            notifyResultToListener("", if (page <= 2) listOf(Item("${page}a"), Item("${page}b")) else emptyList(), false)
        }

        /**
         * Both callbacks stay empty because requestData hands its results to the listener
         * directly.
         */
        override fun onSuccess(t: String, isFromCache: Boolean) {}
        override fun onFailure(e: ResponseThrowable) {}
    }

    class ListViewModel : MvvmBaseViewModel<BaseViewModel>() {
        override fun createModel(): MvvmBaseModel<*, *> = PageModel(this)
    }

    class Adapter : BaseRecyclerViewAdapter() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BaseViewHolder(ItemView(parent.context))
    }

    class ListFragment : BaseMvvmRecyclerViewFragment<ListViewModel, Adapter>() {
        override fun createAdapter() = Adapter()
        override fun isSmartRefreshLayoutEnabled() = true
        override fun createViewModel() = ViewModelProvider(this).get(ListViewModel::class.java)
        override fun getFragmentTag() = "ListFragment"
        /**
         * Exposes the ViewModel's next-page request so the test can trigger load more without a
         * scroll gesture.
         */
        fun loadMore() = viewModel.loadNextPage()
    }

    /**
     * Polls at most 200 times, idling the main looper and then sleeping 10 ms, about two seconds
     * in all; on timeout it returns quietly and the assertion after it reports the failure.
     */
    private fun waitUntil(condition: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun firstPageIsShownNextPagesAppendUntilAnEmptyPageStopsLoadMore() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerview)!!
        val refresh = fragment.requireView().findViewById<SmartRefreshLayout>(R.id.smart_layout)!!

        waitUntil { list.adapter!!.itemCount == 2 }
        assertEquals(2, list.adapter!!.itemCount)

        fragment.loadMore()
        waitUntil { list.adapter!!.itemCount == 4 }
        assertEquals(4, list.adapter!!.itemCount)

        // The third request gets an empty page, which should switch off load more and leave the
        // count at 4.
        fragment.loadMore()
        waitUntil { !refresh.isEnableLoadMore }
        assertFalse(refresh.isEnableLoadMore)
        assertEquals(4, list.adapter!!.itemCount)
    }
}
