/*
 * Outer vertical scroller that works with a RecyclerView found inside the current page of the
 * ViewPager with id viewpager_view. During nested pre-scroll it takes scrolling toward the end for
 * itself until its own content reaches the bottom, and only then lets the inner list scroll.
 * Downward flings are also passed on to that list. A back-to-top ImageView, which must be given
 * through setBackToTopView before any scroll or click reaches this view, is shown when the outer
 * scroll sits exactly at the bottom and hidden otherwise once nested scrolling stops. Clicking it
 * resets both the inner list and this view to the top.
 */
package cn.com.elrotor.mobile.xiangwen.home.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.xiangwen.R;

/**
 * 自定义nestedScrollview，将滑动传递给内嵌的recycleview
 */
public class VocNestedScrollview extends NestedScrollView implements View.OnClickListener {
    private ImageView backToTopView;//返回顶部的view

    /**
     * Empty; every constructor calls it, so setup placed here runs no matter which constructor
     * builds the view.
     */
    public void init(){

    }

    public VocNestedScrollview(@NonNull Context context) {
        super(context);
        init();
    }
    public VocNestedScrollview(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VocNestedScrollview(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Depth-first search that returns the first view whose runtime class is exactly clazz, so a
     * subclass of clazz does not match. v itself is tested first, then only children that are
     * ViewGroups are searched, in child order. Returns null when v is null or nothing matches.
     */
    private <T> T findChildOfType(View v , Class<T> clazz) {
        if(v != null && v.getClass() == clazz) {
            return (T) v;
        }
        if((v instanceof ViewGroup)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View child = ((ViewGroup) v).getChildAt(i);
                if(child instanceof ViewGroup)
                {
                    T resultOfChild = findChildOfType(child, clazz);
                    if (resultOfChild != null) {
                        return  resultOfChild;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the page under the horizontal center of the visible area, skipping decor views and
     * GONE children. For example, scrollX 1080 and width 1080 give centerX 1620, so the page
     * spanning left 1080 to right 2160 is chosen. Returns null when no child contains the center.
     */
    private View findCurrentPage(ViewPager viewPager) {
        int centerX = viewPager.getScrollX() + viewPager.getWidth() / 2;
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View child = viewPager.getChildAt(i);
            ViewPager.LayoutParams lp = (ViewPager.LayoutParams) child.getLayoutParams();
            if (!lp.isDecor && child.getVisibility() != GONE
                    && child.getLeft() <= centerX && centerX < child.getRight()) {
                return child;
            }
        }
        return null;
    }

    /**
     * 向下快速滑动时，把fling的速度传给viewpager当前页里的recycleview
     *
     * @param velocityY
     */
    @Override
    public void fling(int velocityY) {
        super.fling(velocityY);

        // Only a positive velocity is passed on; a negative fling stays with this view alone.
        if(velocityY > 0)
        {
            /**
             * 获取viewPager的当前view
             */
            ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager_view);
            if(viewPager != null)
            {
                View childView = findCurrentPage(viewPager);
                // childView may be null here; findChildOfType then returns null and no fling is
                // forwarded.
                RecyclerView recycleView = findChildOfType(childView, RecyclerView.class);
                if(recycleView != null)
                {
                    recycleView.fling(0, velocityY);
                }
            }
        }


    }

    @Override
    public void onClick(View view) {
        // Reached through the listener installed in setBackToTopView, so backToTopView is already
        // set when this runs.
        if( view.getId() == backToTopView.getId())
        {
            ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager_view);
            if(viewPager != null)
            {
                View childView = findCurrentPage(viewPager);
                RecyclerView recycleView = findChildOfType(childView, RecyclerView.class);
                // The cast below requires the inner list to use a LinearLayoutManager or a
                // subclass of it.
                if(recycleView != null)
                {
                    //RecyclerView滚动到顶部
                    ((LinearLayoutManager)recycleView.getLayoutManager()).scrollToPosition(0);
                }
            }

            // The outer view is reset separately, because scrolling the inner list to position 0
            // does not move this view.
            scrollTo(0,0);
            //延迟隐藏返回顶部的按钮
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    backToTopView.setVisibility(GONE);
                }
            }, 200);
        }
    }

    /**
     * Call this before any scroll callback or click reaches this view, since those methods use the
     * field without a null check.
     */
    public void setBackToTopView(ImageView backToTopView) {
        this.backToTopView = backToTopView;
        //点击事件
        backToTopView.setOnClickListener(this);
    }

    /**
     * 在结束滚动时改变
     * @param target
     * @param type
     */
    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        // After the base handling, the button is shown only when scrollY equals the maximum
        // scroll, which is the child height minus this view's height. For example, 3000 - 1800 =
        // 1200, so scrollY 1200 shows the button and 1199 hides it.
        super.onStopNestedScroll(target, type);

        //滚动到底部时显示返回顶部按钮，否则隐藏
        if(getScrollY() == getChildAt(0).getMeasuredHeight() - getMeasuredHeight())
        {
            backToTopView.setVisibility(View.VISIBLE);
        }
        else
        {
            backToTopView.setVisibility(View.GONE);
        }
    }

    /**
     * 向上滑动时先由外层滚动，直到滚动到底部
     *
     * @param target 嵌套滑动的子View
     * @param dx 水平方向嵌套滑动的子View想要变化的距离
     * @param dy 垂直方向嵌套滑动的子View想要变化的距离
     * @param consumed 这个参数要我们在实现这个函数的时候指定，回头告诉子View当前父View消耗的距离
     * @param type
     */
    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // area is the maximum outer scroll. With area 1200, scrollY 1000 and dy 50, the outer view
        // scrolls by 50 and reports all 50 as consumed, so the inner list does not move. At
        // scrollY 1200, or when dy <= 0, nothing is consumed here and the target handles the
        // scroll.
        int area = getChildAt(0).getMeasuredHeight() - getMeasuredHeight();
        if(dy > 0 && getScrollY() < area)
        {
            scrollBy(0, dy);
            consumed[1] = dy;
        }

        //滚动到底部时显示返回顶部按钮
        if(getScrollY() == getChildAt(0).getMeasuredHeight() - getMeasuredHeight())
        {
            // This path only shows the button; hiding happens in onStopNestedScroll.
            backToTopView.setVisibility(View.VISIBLE);
        }


    }



}
