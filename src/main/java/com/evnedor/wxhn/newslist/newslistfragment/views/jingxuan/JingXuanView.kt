/*
 * Shows a titled horizontal strip of News_list items taken from a JingXuanViewModel. The
 * constructor inflates the layout, then builds the adapter, spacing, layout manager and listeners.
 * setData later fills the title and replaces the list. A tap opens an item's router target or its
 * column page, while the last position acts as a special entry that opens a fixed panel route with
 * a custom transition.
 */
package com.evnedor.wxhn.newslist.newslistfragment.views.jingxuan

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.customview.IActionListener
import cn.com.elrotor.mobile.base.customview.IView
import cn.com.elrotor.mobile.base.util.CommonTools
import cn.com.elrotor.mobile.base.widget.SpaceItemDecoration
import cn.com.elrotor.mobile.common.db.tables.News_list
import cn.com.elrotor.mobile.common.router.IntentUtil

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evnedor.wxhn.newslist.R

import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView

class JingXuanView : LinearLayout, IView<BaseViewModel> {

    private var viewModel: BaseViewModel? = null
    private var actionListener: IActionListener? = null

    /**
     * Assigned in initView during construction, before setData can run.
     */
    private lateinit var jingxuanAdapter : JingxuanRvAdapter

    constructor(context: Context?) : super(context) {
        inflateLayout(context)
        initView()
    }

    private fun inflateLayout(context: Context?) {
        //获取Inflater
        val inflater: LayoutInflater =
                context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        //初始化布局文件
        val view: View =
                inflater.inflate(R.layout.list_item_jingxuan, this, false)
        addView(view)
    }

    private fun initView() {
        // Starts with an empty list; setData supplies the items.
        jingxuanAdapter = JingxuanRvAdapter(R.layout.item_jingxuan_layout, ArrayList<News_list>())
        val jingxuan_recyclerview = findViewById<RecyclerView>(R.id.jingxuan_recyclerview)!!
        // Spacing and the horizontal layout manager are only set up while the RecyclerView has no
        // decoration. If one is already present, spacing is not stacked a second time.
        if (jingxuan_recyclerview.itemDecorationCount <= 0) {
            jingxuan_recyclerview.addItemDecoration(
                    SpaceItemDecoration(
                            context.resources.getDimensionPixelOffset(R.dimen.x8),
                            context.resources.getDimensionPixelOffset(R.dimen.x2),
                            1
                    )
            )

            jingxuan_recyclerview.setHasFixedSize(true)
            jingxuan_recyclerview.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }

        jingxuanAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                // The final position is reserved for the panel entry. With 5 items, positions 0 to
                // 3 jump to their own router and position 4 opens the panel route.
                if (position != adapter.data.size - 1) {
                    val newsList = adapter.data[position] as News_list
                    IntentUtil.jump(context, newsList.router)
                    CommonTools.setEnableDelay(view)
                } else {
                    // overridePendingTransition is called on the host Activity right after
                    // navigation, so it sets the enter and exit animations for this switch.
                    ARouter.getInstance().build("/xhnnews/dingyue/panel").navigation()
                    (context as Activity).overridePendingTransition(R.anim.slide_in_top, R.anim.scale_out);
                }
            }
        })

        jingxuanAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
                // Only taps on the column area react. They open the column route with the item's
                // ClassCn and ClassID passed as ParentName and ParentID.
                when (view.id) {
                    R.id.jingxuan_column_ll -> {
                        val newsList = adapter.data[position] as News_list
                        ARouter.getInstance().build("/xhnnews/cloumn/first")
                                .withString("ParentName", newsList.ClassCn)
                                .withString("ParentID", newsList.ClassID)
                                .navigation()
                    }
                }
                return false
            }
        })

        // The adapter is attached only after both of its click listeners are set.
        jingxuan_recyclerview.adapter = jingxuanAdapter
    }

    override fun setStyle(resId: Int) {
    }

    override fun setActionListener(listener: IActionListener?) {
        actionListener = listener
    }

    /**
     * Expects a JingXuanViewModel. Its title goes into the header text and its newsList replaces
     * the adapter's items.
     */
    override fun setData(data: BaseViewModel?) {
        viewModel = data
        findViewById<TextView>(R.id.jingxuan_title_tv)!!.setText((viewModel as JingXuanViewModel).title)
        jingxuanAdapter.setNewData((viewModel as JingXuanViewModel).newsList)
    }
}
