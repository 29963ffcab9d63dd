/*
 * RecyclerView meant to sit inside a scrolling parent: nested scrolling is off, touches are not
 * intercepted, and its height is measured to fit all content.
 */
package cn.com.elrotor.mobile.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 不滚动的RecyclerView：嵌在可滚动的父布局里，按内容全部展开
 */
public class ScrollDisabledRecyclerView extends RecyclerView {

    public ScrollDisabledRecyclerView(Context context) {
        super(context);
        setNestedScrollingEnabled(false);
    }

    public ScrollDisabledRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // An AT_MOST spec with a very large size lets the list grow to its full content height;
        // the value is shifted right by 2 because a MeasureSpec keeps its mode in the top two
        // bits.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return false;
    }
}
