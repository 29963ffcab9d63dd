/*
 * Row of page dots: setIndicatorCount rebuilds one dot per page and highlights the first, and
 * selectIndicator highlights one dot by page position.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import cn.com.elrotor.mobile.xhnnews.R

/**
 * 观看电视轮播的指示器：每页一个点，选中页高亮
 */
class WatchTvIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    fun setIndicatorCount(count: Int) {
        removeAllViews()
        val size = resources.getDimensionPixelOffset(R.dimen.x6)
        for (i in 0 until count) {
            val dot = View(context)
            val params = LayoutParams(size, size)
            // Half a dot's width on each side puts one dot's width between neighbours.
            params.leftMargin = size / 2
            params.rightMargin = size / 2
            addView(dot, params)
        }
        selectIndicator(0, count)
    }

    fun selectIndicator(position: Int, count: Int) {
        // Guards the modulo below against zero; position % count maps a looping pager position to
        // a dot, so 7 with 3 dots lights dot 1.
        if (count <= 0) return
        for (i in 0 until childCount) {
            getChildAt(i).setBackgroundResource(if (i == position % count) R.drawable.watchtv_indicator_selected else R.drawable.watchtv_indicator_normal)
        }
    }
}
