/*
 * This FrameLayout takes the activity's decor content as its dragged child and lets the user pull
 * it right from the left edge through ViewDragHelper. On release the content settles fully to the
 * right or back to 0. computeScroll runs that animation and finishes the activity once the
 * content's left reaches its width. attachToActivity must run after the activity has set its
 * content, because it moves the decor's first child into this layout.
 */
package cn.com.elrotor.mobile.base.activity.swipeback;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * 侧滑返回布局：从左边缘向右拖动内容，超过一定距离时关闭Activity
 */
public class SwipeBackLayout extends FrameLayout {
    /**
     * 超过内容宽度的这个比例时松手即关闭
     */
    private static final float SCROLL_THRESHOLD = 0.3f;

    private Activity mActivity;
    private View mContentView;
    /**
     * Edge tracking is left-only, and tryCaptureView also demands that the touch started on that
     * edge.
     */
    private final ViewDragHelper mDragHelper;
    private boolean mEnable = true;
    /**
     * Last drag offset, reapplied in onLayout so that a layout pass during a drag does not snap
     * the content back to x = 0.
     */
    private int mContentLeft;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, new ViewDragCallback());
        mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    /**
     * 开启/关闭侧滑手势
     */
    public void setEnableGesture(boolean enable) {
        mEnable = enable;
    }

    /**
     * 把Activity的内容放进本布局，本布局放进DecorView
     */
    public void attachToActivity(Activity activity) {
        mActivity = activity;
        // The theme's windowBackground is put on the content itself, so the sliding panel stays
        // opaque over a transparent window.
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        int background = a.getResourceId(0, 0);
        a.recycle();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        ViewGroup decorChild = (ViewGroup) decor.getChildAt(0);
        if (background != 0) {
            decorChild.setBackgroundResource(background);
        }
        // The child is removed from the decor before addView, because a view can have only one
        // parent.
        decor.removeView(decorChild);
        addView(decorChild);
        mContentView = decorChild;
        decor.addView(this);
    }

    /**
     * 滑出内容并关闭Activity
     */
    public void scrollToFinishActivity() {
        if (mContentView == null) {
            return;
        }
        // Starts a settle to x = width; computeScroll finishes the activity when the content gets
        // there.
        mDragHelper.smoothSlideViewTo(mContentView, mContentView.getWidth(), 0);
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!mEnable) {
            return false;
        }
        // An ArrayIndexOutOfBoundsException from the drag helper is treated as not intercepting
        // instead of crashing.
        try {
            return mDragHelper.shouldInterceptTouchEvent(event);
        } catch (ArrayIndexOutOfBoundsException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnable) {
            return false;
        }
        mDragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this layout.
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mContentView != null && mContentLeft != 0) {
            mContentView.offsetLeftAndRight(mContentLeft - mContentView.getLeft());
        }
    }

    @Override
    public void computeScroll() {
        // continueSettling(true) advances the settle by one frame; while it returns true, another
        // frame is requested.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else if (mContentView != null && mActivity != null && mContentView.getWidth() > 0
                && mContentView.getLeft() >= mContentView.getWidth() && !mActivity.isFinishing()) {
            mActivity.finish();
            mActivity.overridePendingTransition(0, 0);
        }
    }

    private class ViewDragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return mEnable && child == mContentView && mDragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return child.getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // Keeps the content between 0 and its width: with width 1080, a left of -20 becomes 0
            // and a left of 1200 becomes 1080.
            return Math.min(child.getWidth(), Math.max(left, 0));
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            mContentLeft = left;
            invalidate();
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            int width = releasedChild.getWidth();
            // Any rightward fling closes; otherwise the content closes only past 30 percent. With
            // width 1000, release at 301 settles to 1000, while release at 300 is not above 300.0
            // and returns to 0.
            int left = (xvel > 0 || releasedChild.getLeft() > width * SCROLL_THRESHOLD) ? width : 0;
            mDragHelper.settleCapturedViewAt(left, 0);
            invalidate();
        }
    }
}
