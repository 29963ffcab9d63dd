/*
 * A LinearLayoutManager that snaps one item at a time with PagerSnapHelper and reports paging
 * events to an OnViewPagerListener. Attaching to a RecyclerView installs the snap helper and a
 * child attach listener. The scroll methods record the last scroll delta, so a page that detaches
 * can be told which way the list was moving. When scrolling settles with one child laid out, the
 * snapped item is reported as selected, with a flag for the last item.
 */
package cn.com.elrotor.mobile.base.widget.viewpagermanager;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 整页翻动的RecyclerView布局管理器（类似ViewPager）
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {
    private final PagerSnapHelper mPagerSnapHelper = new PagerSnapHelper();
    /**
     * May be null; each callback checks it first.
     */
    private OnViewPagerListener mOnViewPagerListener;
    private RecyclerView mRecyclerView;
    /** 位移，用来判断移动方向 */
    private int mDrift;

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        mOnViewPagerListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mPagerSnapHelper.attachToRecyclerView(view);
        mRecyclerView = view;
        // Paired with the removal in onDetachedFromWindow, so each attach registers the listener
        // once.
        mRecyclerView.addOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            View viewIdle = mPagerSnapHelper.findSnapView(this);
            // Reports only when exactly one child is laid out, so a settle that leaves parts of
            // two pages attached reports nothing. Example: with 5 items, settling on index 4
            // reports (4, true).
            if (viewIdle != null && mOnViewPagerListener != null && getChildCount() == 1) {
                int position = getPosition(viewIdle);
                mOnViewPagerListener.onPageSelected(position, position == getItemCount() - 1);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Holds the requested delta, not the consumed one. A positive value moves toward later
        // items, and its sign is read when a page detaches.
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    private final RecyclerView.OnChildAttachStateChangeListener mChildAttachStateChangeListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(@NonNull View view) {
                    // Fires on any attach that leaves exactly one child laid out, such as the
                    // first page of a fresh layout.
                    if (mOnViewPagerListener != null && getChildCount() == 1) {
                        mOnViewPagerListener.onInitComplete();
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(@NonNull View view) {
                    if (mOnViewPagerListener != null) {
                        // Passes true when the last delta was zero or forward, so a page released
                        // while moving toward later items reports true.
                        mOnViewPagerListener.onPageRelease(mDrift >= 0, getPosition(view));
                    }
                }
            };
}
