/*
 * Binds NewsMenu entries into function menu cells. Each cell gets its icon loaded through the
 * supplied Glide RequestManager, a width derived from the screen width and the item count, and its
 * title. A click records a tracking event for a few known column IDs, then navigates to the
 * entry's router target.
 */
package com.evnedor.wxhn.newslist.home.views.functionmenu

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import cn.com.elrotor.mobile.common.db.tables.NewsMenu
import cn.com.elrotor.mobile.common.router.IntentUtil
import cn.com.elrotor.mobile.wxhn.statistical.Monitor
import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evnedor.wxhn.newslist.R

class FunctionMenuAdapter(
    private val glide: RequestManager,
    layoutResId: Int,
    data: List<NewsMenu>
) : BaseQuickAdapter<NewsMenu, BaseViewHolder>(layoutResId, data) {
    /**
     * 设置item的宽度
     * @param helper
     * @param i
     */
    private fun setItemWidth(helper: BaseViewHolder, i: Int) {
        val cardView = helper.convertView
        val params = cardView.layoutParams
        val wm = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(metrics)
        val width = metrics.widthPixels
        // Here i is the list size, which is at least one while a cell is being bound. Below four
        // items, the items share the screen width evenly; from four items on, each takes a
        // quarter, so the rest scroll. For example, a 1080px screen with 3 items gives 360px each,
        // and with 6 items gives 270px each.
        if (i < 4) {
            params.width = width / i
        } else {
            params.width = width / 4
        }
        cardView.layoutParams = params
    }

    override fun convert(helper: BaseViewHolder, item: NewsMenu) {
        //1、加载图标
        glide.load(item.pic).into(helper.getView<View>(R.id.item_sideslip_img) as ImageView)
        //2、设置item的宽度
        setItemWidth(helper, mData.size)
        //3、设置标题
        helper.R(R.id.item_sideslip_tv, item.Title)
        //4、添加点击监听器
        helper.itemView.setOnClickListener(View.OnClickListener {
            // The item is read by its layout position when the click happens, not captured in
            // convert, so the current data at that position is used.
            val data = this@FunctionMenuAdapter.mData[helper.getLayoutPosition()]
            val paramsMap: MutableMap<String, String> =
                HashMap()
            paramsMap["title"] = data.Title
            // Any other column ID logs nothing, but the entry still navigates below.
            when (data.ColumnID) {
                "3634" -> Monitor.getInstance().trackEvent("hezhangzhi_function", paramsMap)
                "3527" -> Monitor.getInstance().trackEvent("xiangshiting_function", paramsMap)
                "3015" -> Monitor.getInstance().trackEvent("xiangfan_function", paramsMap)
            }
            IntentUtil.jump(mContext, data.getRouter())
        })
    }
}
