/*
 * Binds each WatchTvListBean to one row of a live-stream list, loading its picture and title, then
 * filling the time label and showing or hiding the booking button according to the type string
 * given at construction. Because type is a val, every row of one adapter instance takes the same
 * branch. Taps on the booking button reach the adapter's child-click listener, and markBooked then
 * restyles that row's button.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.com.elrotor.mobile.base.util.CommonTools
import cn.com.elrotor.mobile.base.util.DateUtil
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean.WatchTvListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 直播列表适配器
 */
class WatchTvLiveListAdapter(layoutResId: Int, data: MutableList<WatchTvListBean>, val type: String) :
        BaseQuickAdapter<WatchTvListBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: WatchTvListBean) {
        CommonTools.loadImageWithoutCenterCrop(mContext, item.picurl,
                helper.getView<ImageView>(R.id.iv_pic), R.drawable.default_pic, R.drawable.default_pic)
        helper.setText(R.id.tv_title, item.title)
        // Type "1" shows a fixed live label with no booking button, "2" shows the start time in
        // blue with the button visible, and "3" shows the time with an end suffix and no button;
        // any other type leaves the time label and button as the recycled row last had them.
        when (type) {
            "1" -> {
                helper.setGone(R.id.tv_yuyue, false)
                helper.setText(R.id.tv_time, "直播中")
            }
            "2" -> {
                var strDateToString = ""
                // A non-empty livestarts is parsed with toLong and formatted by DateUtil, so it
                // must hold digits only; when it is empty the raw livestartime text is used
                // instead.
                if (item.livestarts.length > 0) {
                    strDateToString = DateUtil.getDateToString(item.livestarts.toLong()) + "开始"
                } else {
                    strDateToString = "${item.livestartime}开始"
                }
                helper.setText(R.id.tv_time, strDateToString)
                helper.setTextColor(R.id.tv_time, Color.parseColor("#10A0E8"))
                helper.setGone(R.id.tv_yuyue, true)
            }
            "3" -> {
                var strDateToString = ""
                if (item.livestarts.length > 0) {
                    strDateToString = DateUtil.getDateToString(item.livestarts.toLong()) + "结束"
                } else {
                    strDateToString = "${item.livestartime} 结束"
                }
                helper.setText(R.id.tv_time, strDateToString)
                helper.setGone(R.id.tv_yuyue, false)
            }
            else -> {
            }
        }
        // The listener is registered for every type, including rows where the button is gone.
        helper.addOnClickListener(R.id.tv_yuyue)
    }

    /**
     * Expects the row's item view, greys out its booking button, swaps its text and disables it so
     * the row cannot be booked again.
     */
    fun markBooked(view: View){
        (view.findViewById<View>(R.id.tv_yuyue) as TextView).setBackgroundResource(R.drawable.yugao_yiyuyue_shape)
        (view.findViewById<View>(R.id.tv_yuyue) as TextView).setTextColor(Color.parseColor("#BFBFBF"))
        (view.findViewById<View>(R.id.tv_yuyue) as TextView).setText("已预约")
        (view.findViewById<View>(R.id.tv_yuyue) as TextView).setEnabled(false)
    }
}
