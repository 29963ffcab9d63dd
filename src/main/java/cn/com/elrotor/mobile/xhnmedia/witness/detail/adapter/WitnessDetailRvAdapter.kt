/*
 * Full-page adapter for witness videos. convert binds each item into its WitnessDetailView with
 * isSelf and autoPlay, and currentPosition records the current page. recyclerView is captured on
 * attach so setCurrentPosition can start playback.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail.adapter

import androidx.recyclerview.widget.RecyclerView

import cn.com.elrotor.mobile.common.beans.Witness
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.witness.detail.WitnessDetailView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 见证详情的整页视频列表，当前页播放视频
 */
class WitnessDetailRvAdapter(layoutResId: Int, data: List<Witness>, private val isSelf: Boolean, private val autoPlay: Boolean) :
        BaseQuickAdapter<Witness, BaseViewHolder>(layoutResId, data) {
    private var currentPosition = 0
    private var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun convert(helper: BaseViewHolder, item: Witness) {
        helper.getView<WitnessDetailView>(R.id.witness_detail_view).bindWitness(item, isSelf, autoPlay)
    }

    fun getCurrentPosition(): Int = currentPosition

    fun setCurrentPosition(position: Int) {
        currentPosition = position
        // Posted so the holder lookup runs after pending layout. If the holder is not laid out or
        // is not a WitnessDetailView, nothing plays; before attach only the position is recorded.
        recyclerView?.post {
            (recyclerView?.findViewHolderForAdapterPosition(position)?.itemView as? WitnessDetailView)?.startVideo()
        }
    }

    // 头部插入数据后，正在播放的条目移到了position
    fun moveToPosition(position: Int) {
        // This only scrolls and records the position. For example, after 5 items are inserted
        // above item 0, the caller passes 5; playback is not restarted.
        currentPosition = position
        recyclerView?.scrollToPosition(position)
    }
}
