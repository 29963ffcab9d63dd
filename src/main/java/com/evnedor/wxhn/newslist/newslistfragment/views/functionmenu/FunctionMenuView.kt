/*
 * Hosts a horizontal RecyclerView of NewsMenu items inside an inflated layout and sends taps to
 * analytics and routing. The constructor inflates the layout before wiring the list, because
 * initRecyclerView looks up the RecyclerView inside that inflated view. setData replaces the
 * adapter's items with the menus of a FunctionMenuViewModel. The style and action-listener hooks
 * only ignore or store their input.
 */
package com.evnedor.wxhn.newslist.newslistfragment.views.functionmenu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.customview.IActionListener
import cn.com.elrotor.mobile.base.customview.IView
import cn.com.elrotor.mobile.base.umeng.Monitor
import cn.com.elrotor.mobile.common.db.tables.NewsMenu
import cn.com.elrotor.mobile.common.router.IntentUtil

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evnedor.wxhn.newslist.R

import androidx.recyclerview.widget.RecyclerView

class FunctionMenuView : LinearLayout, IView<BaseViewModel> {

    private var viewModel: BaseViewModel? = null
    private var actionListener: IActionListener? = null

    /**
     * Assigned in initRecyclerView during construction, so setData can use it afterwards.
     */
    private lateinit var newsMenuAdapter: NewsMenuAdapter

    constructor(context: Context?) : super(context) {
        inflateLayout(context)
        initRecyclerView()
    }

    /**
     * Inflates with attachToRoot false, then adds the result explicitly as a child of this
     * LinearLayout.
     */
    private fun inflateLayout(context: Context?) {
        //获取Inflater
        val inflater: LayoutInflater =
                context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        //初始化布局文件
        val view: View =
                inflater.inflate(R.layout.news_list_item_func_menu, this, false)
        addView(view)
    }

    private fun initRecyclerView() {
        newsMenuAdapter =
                NewsMenuAdapter(
                    Glide.with(context),
                    R.layout.item_sideslip_layout,
                    ArrayList<NewsMenu>()
                )

        // Fixed size lets the RecyclerView skip measuring itself again when the adapter contents
        // change.
        findViewById<RecyclerView>(R.id.mRecyclerView)!!.setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.mRecyclerView)!!.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.mRecyclerView)!!.adapter = newsMenuAdapter

        newsMenuAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                // The tapped item is taken from the adapter's current data at the clicked
                // position.
                val newsMenu = adapter.data[position] as NewsMenu

                val map = HashMap<String, String>().apply {
                    put("title", newsMenu.Title)
                }

                // Uses the same three-ID event mapping as FunctionMenuAdapter, so unlisted IDs log
                // nothing. Navigation below runs for every item.
                when (newsMenu.ColumnID) {
                    "3634" -> {
                        Monitor.instance().onEvent("hezhangzhi_function",map)
                    }
                    "3015" -> {
                        Monitor.instance().onEvent("xiangfan_function", map)
                    }
                    "3527" -> {
                        Monitor.instance().onEvent("xiangshiting_function", map)
                    }
                }

                IntentUtil.jump(context, newsMenu.router)
            }
        })
    }

    override fun setStyle(resId: Int) {
    }

    override fun setActionListener(listener: IActionListener?) {
        actionListener = listener
    }

    /**
     * Expects a FunctionMenuViewModel, and any other BaseViewModel fails the cast. setNewData
     * replaces the whole list rather than appending to it.
     */
    override fun setData(data: BaseViewModel?) {
        viewModel = data
        newsMenuAdapter.setNewData((viewModel as FunctionMenuViewModel).menus)
    }

}
