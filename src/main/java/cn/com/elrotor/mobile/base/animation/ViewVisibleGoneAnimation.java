/*
 * Shows and hides a view by animating its layout height over 300 ms. The view's tag serves as a
 * Boolean shown flag, so repeated calls in the same direction are ignored. gone shrinks the view
 * from its current height to 0 and then sets GONE; visible sets VISIBLE and grows it from 0 to a
 * height the caller gives.
 */
package cn.com.elrotor.mobile.base.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class ViewVisibleGoneAnimation {

    private static final int DURATION_TIME = 300;

    private ViewVisibleGoneAnimation() {
    }

    public static ValueAnimator createDropAnim(final View view, int start, int end) {
        // Each frame writes the value into layoutParams.height; going from 0 to 200, the height
        // passes about 100 halfway through.
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.setDuration(DURATION_TIME);
        valueAnimator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = value;
            view.setLayoutParams(params);
        });
        return valueAnimator;
    }

    public static void gone(final View view) {
        // The tag must be unset or a Boolean; any other tag type makes the cast throw
        // ClassCastException.
        if (view.getTag() != null && (Boolean) view.getTag()) {
            // Clearing the flag before animating makes a second gone call during the animation do
            // nothing.
            view.setTag(false);
            ValueAnimator animator = createDropAnim(view, view.getHeight(), 0);
            animator.setDuration(DURATION_TIME);
            animator.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setVisibility(View.GONE);
                }
            });
            animator.start();
        }
    }

    /**
     * The target height must be passed in because gone leaves layoutParams.height at 0.
     */
    public static void visible(final View view, int height) {
        if (view.getTag() == null || !(Boolean) view.getTag()) {
            view.setTag(true);
            view.setVisibility(View.VISIBLE);
            ValueAnimator animator = createDropAnim(view, 0, height);
            animator.start();
        }
    }

}
