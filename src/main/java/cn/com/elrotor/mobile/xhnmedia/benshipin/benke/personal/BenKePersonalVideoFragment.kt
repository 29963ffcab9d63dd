/*
 * Shows one account's videos in a RecyclerView built in code. newInstance stores accountId in the
 * arguments; onCreateView reads it, creates a BenKePersonalViewModel of type 1, observes its
 * dataList and calls refresh to start loading.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.benke.personal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import com.evnedor.wxhn.newslist.newslistfragment.adapter.NewsListRecyclerViewAdapter

/**
 * 本客个人主页：他投稿的视频列表
 */
class BenKePersonalVideoFragment : Fragment() {
    private val items = ArrayList<BaseViewModel>()
    private var viewModel: BenKePersonalViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val recyclerView = RecyclerView(inflater.context)
        recyclerView.id = android.R.id.list
        recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        val adapter = NewsListRecyclerViewAdapter(items)
        recyclerView.adapter = adapter
        // A missing argument falls back to an empty string; type 1 selects the video-list branch
        // of BenKePersonalModel.
        val vm = BenKePersonalViewModel(arguments?.getString("accountId") ?: "", 1)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed; the adapter
        // gets a fresh copy of each list.
        vm.dataList.observe(viewLifecycleOwner) { adapter.setItems(ArrayList(it)) }
        viewModel = vm
        vm.refresh()
        return recyclerView
    }

    companion object {
        fun newInstance(accountId: String): BenKePersonalVideoFragment {
            val fragment = BenKePersonalVideoFragment()
            // Arguments are kept across fragment recreation, so the account id survives it.
            fragment.arguments = Bundle().apply { putString("accountId", accountId) }
            return fragment
        }
    }
}
