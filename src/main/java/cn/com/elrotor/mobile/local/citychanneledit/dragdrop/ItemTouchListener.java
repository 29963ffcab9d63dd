/*
 * Callbacks that DragItemTouchCallback invokes for a drag move, a change of selected holder or
 * drag state, and a swipe, each by adapter position.
 */
package cn.com.elrotor.mobile.local.citychanneledit.dragdrop;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchListener {

    /**
     * 拖拽view的移动回调。
     */
    boolean onItemMove(int fromPosition, int toPosition);

    /**
     * view被选中时回调
     */
    void onItemSelected(RecyclerView.ViewHolder viewHolder, int actionState);


    /**
     * 滑动移除的回调
     */
    boolean onItemSwiped(int position);
}
