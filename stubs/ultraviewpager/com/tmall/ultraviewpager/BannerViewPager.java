// Stand-in for the app's fork of UltraViewPager (com.alibaba.android:ultraviewpager 1.0.7.8 is support-library bytecode and lacks the fork's members): com.tmall.ultraviewpager.BannerViewPager
package com.tmall.ultraviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * UltraViewPager 内部的 ViewPager：横幅隐藏时不响应滑动
 */
public class BannerViewPager extends ViewPager {
    private boolean bannerHide;

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBannerHide(boolean hide) {
        bannerHide = hide;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !bannerHide && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !bannerHide && super.onTouchEvent(ev);
    }
}
