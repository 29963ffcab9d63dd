/*
 * Scroll listener that turns offset changes larger than a threshold into up or down callbacks for
 * subclasses.
 */
package cn.com.elrotor.mobile.common.views.fab;

import androidx.core.widget.NestedScrollView;

/**
 * 滚动方向检测：滚动距离超过阈值时回调向上/向下
 */
public abstract class ScrollViewScrollDetector implements ObservableScrollView.OnScrollChangedListener {

    private int scrollThreshold;

    public void setScrollThreshold(int scrollThreshold) {
        this.scrollThreshold = scrollThreshold;
    }

    @Override
    public void onScrollChanged(NestedScrollView v, int l, int t, int oldl, int oldt) {
        // Steps at or below the threshold, which defaults to 0, are ignored; e.g. threshold 10,
        // t=130, oldt=100 calls onScrollUp.
        if (Math.abs(t - oldt) > scrollThreshold) {
            if (t > oldt) {
                onScrollUp();
            } else {
                onScrollDown();
            }
        }
    }

    // 内容向上滚动（手指上滑）
    public abstract void onScrollUp();

    public abstract void onScrollDown();
}
