/*
 * Turns a long press on a subscribed column into a drag. The long-click listener starts it,
 * onTouchEvent moves the item slot by slot through the adapter's exchange, and lifting or
 * cancelling ends it. The grid's edit flag is its own, separate from the adapter's, so both must
 * be set.
 */
package cn.com.elrotor.mobile.xhnnews.dingyue;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * 已订阅栏目的表格：编辑状态下长按栏目后拖动排序，高度随内容展开
 */
public class DragGrid extends GridView {
    private boolean modify = false;
    private int dragPosition = INVALID_POSITION;

    public DragGrid(Context context) {
        this(context, null);
    }

    public DragGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // No drag starts outside edit mode, with another adapter type, or on a fixed
                // column; returning false leaves the press unconsumed.
                if (!modify || !(getAdapter() instanceof DragAdapter) || ((DragAdapter<?>) getAdapter()).isFixed(position)) {
                    return false;
                }
                dragPosition = position;
                ((DragAdapter<?>) getAdapter()).setHidePosition(position);
                return true;
            }
        });
    }

    public void setModify(boolean modify) {
        this.modify = modify;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragPosition != INVALID_POSITION && getAdapter() instanceof DragAdapter) {
            DragAdapter<?> adapter = (DragAdapter<?>) getAdapter();
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    int position = pointToPosition((int) ev.getX(), (int) ev.getY());
                    if (position != INVALID_POSITION && position != dragPosition && !adapter.isFixed(position)) {
                        adapter.exchange(dragPosition, position);
                        // The next exchange starts from the new slot; dragging from 2 over 4 and
                        // then 5 gives exchange(2,4) and then exchange(4,5).
                        dragPosition = position;
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Ends the drag and shows the hidden cell again.
                    dragPosition = INVALID_POSITION;
                    adapter.setHidePosition(INVALID_POSITION);
                    return true;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a measure spec can hold, so with AT_MOST the
        // grid takes its full content height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
