// Stand-in for EasyPullLayout (com.hzn.lib.EasyPullLayout, not served): a layout that is pulled past the right edge of its list
package com.hzn.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 第一个子View是内容（横向列表），第二个子View是右侧边缘提示。
 * 内容滑到最右端后继续左拉：按拉动比例回调 OnPullListener，拉满后松手回调 OnTriggerListener。
 */
public class EasyPullLayout extends FrameLayout {

    /** 从右侧边缘拉出 */
    public static final int TYPE_EDGE_RIGHT = 2;

    public interface OnPullListener {
        void onPull(Integer type, Float percent, Boolean isPull);
    }

    public interface OnTriggerListener {
        void onTrigger(Integer type);
    }

    private OnPullListener onPullListener;
    private OnTriggerListener onTriggerListener;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float offset;
    private boolean pulling;

    public EasyPullLayout(Context context) {
        this(context, null);
    }

    public EasyPullLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnPullListener(OnPullListener listener) {
        onPullListener = listener;
    }

    public void setOnTriggerListener(OnTriggerListener listener) {
        onTriggerListener = listener;
    }

    /** 边缘提示的宽度即最大拉动距离 */
    private float maxPull() {
        View edge = getEdgeView();
        return edge != null && edge.getWidth() > 0 ? edge.getWidth() : getResources().getDisplayMetrics().density * 60;
    }

    /**
     * Content and edge are picked by child position here and only a pull past the right edge is
     * handled; the library can pull from the left, top, right and bottom edges.
     */
    private View getContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private View getEdgeView() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View edge = getEdgeView();
        if (edge != null) {
            // 边缘提示放在内容右侧之外，随拉动移入
            edge.layout(right - left, 0, right - left + edge.getMeasuredWidth(), bottom - top);
        }
        applyOffset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = downX - ev.getX();
                float dy = Math.abs(ev.getY() - downY);
                View content = getContentView();
                if (dx > touchSlop && dx > dy && content != null && !content.canScrollHorizontally(1)) {
                    pulling = true;
                    downX = ev.getX();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pulling) {
                    offset = Math.max(0, Math.min(maxPull(), downX - ev.getX()));
                    applyOffset();
                    if (onPullListener != null) {
                        onPullListener.onPull(TYPE_EDGE_RIGHT, offset / maxPull(), true);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling && offset >= maxPull() && onTriggerListener != null) {
                    onTriggerListener.onTrigger(TYPE_EDGE_RIGHT);
                } else {
                    finishPull();
                }
                pulling = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** 收回拉出的边缘 */
    public void finishPull() {
        offset = 0;
        applyOffset();
        if (onPullListener != null) {
            onPullListener.onPull(TYPE_EDGE_RIGHT, 0f, false);
        }
    }

    private void applyOffset() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationX(-offset);
        }
    }
}
