/*
 * Expands or collapses a view horizontally by animating its layout width over 300 ms. visible
 * grows the width from 0 to a given value. gone shrinks it from the current width to 0 and then
 * sets GONE. Both use createWidthAnimator, which writes each animated value into the view's
 * LayoutParams.
 */
package cn.com.elrotor.mobile.base.widget.floatingview.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * 横向展开/收起控件的动画
 */
public class ViewHideAnimation {
    private static final long DURATION = 300;

    /**
     * 展开到指定宽度
     */
    public static void visible(final View view, int width) {
        // Made visible before the animator starts, so the width that grows from 0 is shown from
        // its first update.
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = createWidthAnimator(view, 0, width);
        animator.start();
    }

    /**
     * 收起后隐藏
     */
    public static void gone(final View view) {
        ValueAnimator animator = createWidthAnimator(view, view.getWidth(), 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // GONE is set only when the animation ends; a cancelled animator also calls
                // onAnimationEnd, so cancelling hides the view too.
                view.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    private static ValueAnimator createWidthAnimator(final View view, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The view must already have LayoutParams. The width ends as a fixed pixel value,
                // so any wrap or match width it had before is not restored after visible.
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.width = (Integer) animation.getAnimatedValue();
                view.setLayoutParams(params);
            }
        });
        return animator;
    }
}
