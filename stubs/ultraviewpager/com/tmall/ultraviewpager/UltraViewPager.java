// Stand-in for the app's fork of UltraViewPager (com.alibaba.android:ultraviewpager 1.0.7.8 is support-library bytecode and lacks the fork's setAutoScrollState): com.tmall.ultraviewpager.UltraViewPager
package com.tmall.ultraviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 轮播 ViewPager：按间隔自动翻页，开启循环时翻过最后一页回到第一页
 */
public class UltraViewPager extends RelativeLayout {

    public enum ScrollMode {
        HORIZONTAL, VERTICAL
    }

    private final BannerViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int autoScrollInterval;
    private boolean infiniteLoop;
    private boolean autoScrollState = true;

    private final Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            scrollNextPage();
            scheduleAutoScroll();
        }
    };

    public UltraViewPager(Context context) {
        this(context, null);
    }

    public UltraViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new BannerViewPager(context);
        viewPager.setClipChildren(false);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * This stub ignores the scroll mode, so VERTICAL gives the same horizontal paging, unlike
     * UltraViewPager, which can page vertically.
     */
    public void setScrollMode(ScrollMode scrollMode) {
        // 只支持横向滑动
    }

    public void setAutoScroll(int intervalInMillis) {
        autoScrollInterval = intervalInMillis;
        scheduleAutoScroll();
    }

    public void disableAutoScroll() {
        autoScrollInterval = 0;
        handler.removeCallbacks(autoScrollTask);
    }

    /**
     * 可见时开启、不可见时暂停自动翻页
     */
    public void setAutoScrollState(boolean state) {
        autoScrollState = state;
        scheduleAutoScroll();
    }

    /**
     * 循环时页数的放大倍数：本实现翻过最后一页直接回到第一页，不放大页数
     */
    public void setInfiniteRatio(int infiniteRatio) {
    }

    public void setInfiniteLoop(boolean infiniteLoop) {
        this.infiniteLoop = infiniteLoop;
    }

    public void setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
    }

    public void setPageTransformer(boolean reverseDrawingOrder, ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(reverseDrawingOrder, transformer);
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        scheduleAutoScroll();
    }

    public PagerAdapter getAdapter() {
        return viewPager.getAdapter();
    }

    public void refresh() {
        if (viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyDataSetChanged();
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        viewPager.setCurrentItem(item, smoothScroll);
    }

    public boolean scrollNextPage() {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null || adapter.getCount() <= 1) {
            return false;
        }
        int next = viewPager.getCurrentItem() + 1;
        if (next >= adapter.getCount()) {
            if (!infiniteLoop) {
                return false;
            }
            viewPager.setCurrentItem(0, false);
        } else {
            viewPager.setCurrentItem(next, true);
        }
        return true;
    }

    private void scheduleAutoScroll() {
        handler.removeCallbacks(autoScrollTask);
        if (autoScrollInterval > 0 && autoScrollState && isAttachedToWindow()) {
            handler.postDelayed(autoScrollTask, autoScrollInterval);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoScrollTask);
        super.onDetachedFromWindow();
    }
}
