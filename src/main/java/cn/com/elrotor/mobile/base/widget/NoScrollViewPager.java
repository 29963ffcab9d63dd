/*
 * A ViewPager whose paging can be switched off at run time. One flag gates both touch interception
 * and touch handling. When the flag is false, swipes go to the child views and the pager never
 * moves by touch. Page changes made from code are not gated.
 */
package cn.com.elrotor.mobile.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可以禁止左右滑动的ViewPager
 */
public class NoScrollViewPager extends ViewPager {
    /**
     * Starts true, so a new pager swipes like a plain ViewPager until setScrollable(false) is
     * called.
     */
    private boolean scrollable = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, the && short-circuits, so the parent's logic never runs and false lets
        // children keep the gesture.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
