/*
 * Spaces grid cells evenly and skips items that span a whole row.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.adapter

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 观看电视网格的间距：列间、行间均为 spacing，占满一行的头部不加间距
 */
class WatchTvItemDecoration(private val spacing: Int, private val spanCount: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        if (params.spanSize == spanCount) return
        val column = params.spanIndex
        // Each gap is split between its two neighbours so columns stay equal in width; spacing 30
        // in 3 columns gives left/right of 30/10, 20/20 and 10/30.
        outRect.left = spacing - column * spacing / spanCount
        outRect.right = (column + 1) * spacing / spanCount
        outRect.bottom = spacing
    }
}
