/*
 * Wires ItemTouchHelper gestures in a RecyclerView to an ItemTouchListener. Moves are forwarded
 * only between holders of the same view type, and the listener's answer decides whether the helper
 * treats the move as done. Swipes and selection changes are passed straight through. Long-press
 * drag and touch swipe are both turned off, so a drag or swipe begins only when the host calls
 * startDrag or startSwipe on the ItemTouchHelper that holds this callback.
 */
package cn.com.elrotor.mobile.local.citychanneledit.dragdrop;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class DragItemTouchCallback extends ItemTouchHelper.Callback {

    private static final String TAG = "DragItemTouchCallback";
    /**
     * Receives every move, swipe and selection callback; it is set once in the constructor.
     */
    private ItemTouchListener listener;

    public DragItemTouchCallback(@NonNull ItemTouchListener listener) {
        super();
        this.listener = listener;
    }

    /**
     * 当Item被拖拽的时候被回调
     *
     * @param recyclerView View
     * @param srcHolder    拖拽的View
     * @param targetHolder 目标位置的View
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
        //不同Type之间不作交换
        if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) {
            // Returning false leaves the dragged item where it is over the target, so items never
            // change places across view types.
            return false;
        }
        // 第一步：获取当前Item的位置 from  和  拖拽到的目标位置的item  target

        int from = srcHolder.getAdapterPosition();
        // Either position can be RecyclerView.NO_POSITION (-1) while the adapter has pending
        // updates, and it is passed on as is, so onItemMove must handle -1.
        int target = targetHolder.getAdapterPosition();
        // 第二步：根据item的位置，将当前的item移动到目标的target位置
        return listener.onItemMove(from, target);
    }

    /**
     * view是否可以被拖拽
     *
     * @return true：支持长按拖拽
     */
    @Override
    public boolean isLongPressDragEnabled() {
        //是够支持长按拖动功能
        return false;
    }

    /**
     * 是否支持滑动
     *
     * @return true:支持滑动操作
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        //拖动移除功能是否存在
        return false;
    }

    /**
     * Grids allow dragging in all four directions and no swipe. Any other layout manager,
     * including a LinearLayoutManager or none at all, allows vertical drag and horizontal swipe.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder srcHolder) {
        //表示一个具有上下前后左右拖拽一体效果
        final int dragFlags;
        //表示侧滑方向
        final int swipeFlags;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager ||
                recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            swipeFlags = 0;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);

    }

    /**
     * 向左或者向右滑动的时候被调用
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        // The direction argument i is ignored, and the boolean returned by onItemSwiped is
        // dropped.
        listener.onItemSwiped(viewHolder.getAdapterPosition());
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY,
                actionState, isCurrentlyActive);
    }

    /**
     * viewHolder被拖动时，或者拖拽结束时的动画事件
     * 当状态改变时回调
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {

        // When a drag or swipe ends, actionState is ACTION_STATE_IDLE and viewHolder is null, so
        // the listener must accept null. The listener is notified before the default handling
        // runs.
        this.listener.onItemSelected(viewHolder, actionState);

        super.onSelectedChanged(viewHolder, actionState);
    }

}
