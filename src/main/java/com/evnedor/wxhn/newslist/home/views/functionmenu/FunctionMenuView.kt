/*
 * Shows a horizontally scrolling row of function menu entries as a LinearLayout that implements
 * IView. Construction inflates the menu layout into this view, then builds the RecyclerView around
 * an empty NewsMenuAdapter. setData later hands the FunctionMenuViewModel's menu list to that
 * adapter. Item clicks log a tracking event for a few known column IDs, then navigate to the
 * entry's router target. The lifecycle and style callbacks do nothing.
 */
package com.evnedor.wxhn.newslist.home.views.functionmenu

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.customview.IActionListener
import cn.com.elrotor.mobile.base.customview.IView
import cn.com.elrotor.mobile.common.db.tables.NewsMenu
import cn.com.elrotor.mobile.common.router.IntentUtil
import cn.com.elrotor.mobile.wxhn.statistical.Monitor
import com.bumptech.glide.Glide
import com.evnedor.wxhn.newslist.R

class FunctionMenuView(context: Context?) : LinearLayout(context), IView<BaseViewModel> {
    /**
     * item适配器
     */
    private lateinit var newsMenuAdapter: NewsMenuAdapter

    /**
     * 数据实体
     */
    private var viewModel: BaseViewModel? = null

    /**
     * 事件监听
     */
    private var actionListener: IActionListener? = null
    override fun onResume() {}
    override fun onPause() {}
    override fun onDestroy() {}


    /**
     * The context must be non-null, or casting the null service to LayoutInflater throws. The
     * layout is inflated without attaching, and addView then makes it this view's child.
     */
    private fun inflateLayout(context: Context?) {
        //获取系统布局加载器
        val inflater =
            context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        //加载布局
        addView(inflater.inflate(R.layout.news_list_item_func_menu, this, false))
    }

    private fun initRecycler() {
        //1、初始化adapter
        newsMenuAdapter = NewsMenuAdapter(
            Glide.with(context),
            R.layout.news_list_item_func_menu_item,
            ArrayList<NewsMenu>()
        )
        //2、获取RecyclerView
        val recyclerView = findViewById<RecyclerView>(R.id.mRecyclerView)
        //3、给RecyclerView设置执行方向
        recyclerView.setHasFixedSize(true)
        // A horizontal layout manager lays the menu items out in one sideways-scrolling row.
        recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        //4、为RecyclerView设置adapter
        recyclerView.adapter = newsMenuAdapter
        //5、添加适配器item的监听
        newsMenuAdapter.Q1 { adapter,  _, position ->
            val data = adapter.data[position] as NewsMenu
            val paramsMap: MutableMap<String, String> =
                HashMap()
            paramsMap["title"] = data.Title
            when (data.ColumnID) {
                "3634" -> Monitor.getInstance().trackEvent("hezhangzhi_function", paramsMap)
                "3527" -> Monitor.getInstance().trackEvent("xiangshiting_function", paramsMap)
                "3015" -> Monitor.getInstance().trackEvent("xiangfan_function", paramsMap)
            }
            IntentUtil.jump(context, data.getRouter())
        }
    }

    /**
     * The data must be a non-null FunctionMenuViewModel, or the cast or the !! throws. The adapter
     * is already set at this point, because init runs during construction.
     */
    override fun setData(data: BaseViewModel?) {
        viewModel = data
        //这里更新数据
        newsMenuAdapter.L1((viewModel as FunctionMenuViewModel?)!!.getMenuList())
    }

    override fun setActionListener(listener: IActionListener?) {
        actionListener = listener
    }

    override fun setStyle(resId: Int) {}

    /**
     * Inflation must come first, because initRecycler looks up mRecyclerView inside the inflated
     * layout and would otherwise find no view.
     */
    init {
        //1、加载布局
        inflateLayout(context)
        //2、初始化列表
        initRecycler()
    }
}
