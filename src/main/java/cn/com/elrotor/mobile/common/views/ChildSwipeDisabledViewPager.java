/*
 * ViewPager that ignores touch, so pages change only through code, and one-argument page changes
 * jump without animation.
 */
package cn.com.elrotor.mobile.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 不能左右滑动切换的ViewPager（主页各tab只由底部栏切换）
 */
public class ChildSwipeDisabledViewPager extends ViewPager {

    public ChildSwipeDisabledViewPager(Context context) {
        super(context);
    }

    public ChildSwipeDisabledViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here and in onTouchEvent means the pager neither intercepts nor consumes
        // touches, so swipes never turn pages.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // 切换时不做滑动动画
        super.setCurrentItem(item, false);
    }
}
