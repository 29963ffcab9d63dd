/*
 * Binds each NewsMenu to a list cell: Glide loads its picture, the title is shown, the cell width
 * is set from the screen width, and a tap logs an analytics event for three column IDs before
 * opening the item's router target.
 */
package com.evnedor.wxhn.newslist.newslistfragment.views.functionmenu

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import cn.com.elrotor.mobile.base.umeng.Monitor
import cn.com.elrotor.mobile.common.db.tables.NewsMenu
import cn.com.elrotor.mobile.common.router.IntentUtil

import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evnedor.wxhn.newslist.R

/**
 * 常用功能Adapter
 */
class FunctionMenuAdapter(private val glide: RequestManager, layoutResId: Int, data: List<NewsMenu>) :
        BaseQuickAdapter<NewsMenu, BaseViewHolder>(layoutResId, data) {

    /**
     * Gives the cell an equal share of the full screen width, capped at a quarter. With 1080 px
     * and 3 items each cell is 360 px, and with 6 items each is 270 px. convert only runs for an
     * existing item, so count is at least 1 here.
     */
    private fun adjustItemWidth(holder: BaseViewHolder, count: Int) {
        var mView: View = holder.convertView
        val layoutParams = mView.layoutParams
        val display = (mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val widthPixels = outMetrics.widthPixels
        if (count < 4) {
            layoutParams.width = widthPixels / count
        } else {//大于4个按照4等分计算
            layoutParams.width = widthPixels / 4
        }
        mView.layoutParams = layoutParams
    }


    override fun convert(b: BaseViewHolder, item: NewsMenu) {

        var imageUrl = item.pic
        var requestBuilder = glide.load(imageUrl)
        requestBuilder.into(b.getView<View>(R.id.item_sideslip_img) as ImageView)
        adjustItemWidth(b, mData.size)
        b.setText(R.id.item_sideslip_tv, item.Title)
        b.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The item is read by the holder's layout position when the tap happens. A
                // recycled holder therefore opens the item it shows now, not the one it was first
                // bound to.
                var newsMenu = mData[b.layoutPosition]
                val map = HashMap<String, String>().apply {
                    put("title", newsMenu.Title)
                }
                // Only these three column IDs send an event, each tagged with the item title. Any
                // other ID skips logging but still navigates below.
                when (newsMenu.ColumnID) {
                    "3634" -> {
                        Monitor.instance().onEvent("hezhangzhi_function", map)
                    }
                    "3015" -> {
                        Monitor.instance().onEvent("xiangfan_function", map)
                    }
                    "3527" -> {
                        Monitor.instance().onEvent("xiangshiting_function", map)
                    }
                }
                IntentUtil.jump(mContext, newsMenu.router)
            }
        })
    }

}
