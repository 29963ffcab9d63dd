/*
 * Floating action button that hides by sliding down past its own height plus bottom margin, and
 * shows by returning to zero vertical translation. Both show and hide go through updateVisibility,
 * which keeps the visible flag and, before the view has a height, waits for the next pre-draw pass
 * to apply the translation. scheduleAutoHide shows the button and posts a hide 5000 ms later,
 * replacing any pending one; autoHide first asks the optional IAutoHideCallback. The inner scroll
 * detector, once registered on a scroll view or recycler view, shows on onScrollUp and hides on
 * onScrollDown.
 */
package cn.com.elrotor.mobile.common.views.fab;

import android.animation.AnimatorInflater;
import android.animation.StateListAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.NestedScrollView;

import cn.com.elrotor.mobile.common.R;

import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

public class FloatingActionButton extends AppCompatImageButton {
    private static final String TAG = "FloatingActionButton";
    private final Interpolator interpolator;
    private boolean visible;
    private final int autoHideDelay;
    /**
     * Pixel value read from the fab_scroll_threshold dimension in initAttributes and handed to the
     * detector each time it is attached.
     */
    private int scrollThreshold;
    private IAutoHideCallback autoHideCallback;

    /**
     * Used as the duration of the show and hide animation, not as a delay before hiding.
     */
    private final static int AUTO_HIDE_DELAY_MS = 200; // in millis
    
    /**
     * One detector instance is shared, so attaching to several views feeds them all into the same
     * show and hide calls.
     */
    ScrollViewScrollDetectorImpl scrollDetector = new ScrollViewScrollDetectorImpl();

    /**
     * Holds the pending hide so the next scheduleAutoHide can remove it before posting a new one.
     */
    Runnable autoHideRunnable;

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        autoHideDelay = 5000;
        interpolator = new AccelerateDecelerateInterpolator();
        initAttributes(context, attrs);
    }

    public FloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        autoHideDelay = 5000;
        interpolator = new AccelerateDecelerateInterpolator();
        initAttributes(context, attrs);
    }

    @SuppressLint("NewApi")
    private void initAttributes(Context context, AttributeSet attributeSet) {
        visible = true;

        Resources resources = getResources();

        scrollThreshold = resources.getDimensionPixelOffset(R.dimen.fab_scroll_threshold);

        // State list animators exist only from API 21, so older devices keep the default press
        // look.
        if (isLollipopOrLater()) {
            StateListAnimator stateListAnimator = AnimatorInflater
                    .loadStateListAnimator(context, R.drawable.fab_press_elevation);
            setStateListAnimator(stateListAnimator);
        }
    }

    private boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Returns 0 when the layout params carry no margins.
     */
    private int getMarginBottom() {
        int marginBottom = 0;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginBottom = ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
        }
        return marginBottom;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Calling this repeatedly restarts the 5000 ms countdown, because the previous runnable is
     * removed before a new one is posted.
     */
    public void scheduleAutoHide() {
        show(true);
        try {
            removeCallbacks(autoHideRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        autoHideRunnable = new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "check if it need to auto hide fab");
                autoHide();
            }
        };
        postDelayed(autoHideRunnable, 5000);
    }

    public void show(boolean animate) {
        updateVisibility(true, animate, false);
    }

    public void autoHide() {
        // A callback that returns false keeps the button shown; with no callback set it always
        // hides.
        if (autoHideCallback != null && !autoHideCallback.shouldHide()) {
            return;
        }
        hide(true);
    }

    public void hide(boolean animate) {
        updateVisibility(false, animate, false);
    }

    private void updateVisibility(final boolean visible, final boolean animate, boolean force) {
        // Asking for the state the button is already in does nothing unless force is set.
        if (this.visible != visible || force) {
            this.visible = visible;
            int height = getHeight();
            // Before layout the height is 0, so the translation waits for pre-draw; the flag is
            // already updated, so the rerun passes force to get past the check above.
            if (height == 0 && !force) {
                ViewTreeObserver vto = getViewTreeObserver();
                if (vto.isAlive()) {
                    vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            ViewTreeObserver currentVto = getViewTreeObserver();
                            if (currentVto.isAlive()) {
                                currentVto.removeOnPreDrawListener(this);
                            }
                            updateVisibility(visible, animate, true);
                            return true;
                        }
                    });
                    return;
                }
            }

            int translationY = 0;
            if (!visible) {
                // For example, a 56 px tall button with a 16 px bottom margin moves down 72 px.
                translationY = height + getMarginBottom();
            }

            if (animate) {
                ViewPropertyAnimator.animate(this)
                        .setInterpolator(interpolator)
                        .setDuration(AUTO_HIDE_DELAY_MS)
                        .translationY(translationY);
            } else {
                ViewHelper.setTranslationY(this, translationY);
            }
        }
    }

    /**
     * Attaches the FAB to a {@link ObservableScrollView}. This will cause visibility changes on scroll.
     *
     * @param scrollView The {@link ObservableScrollView} to attach the FAB to.
     */
    public void attachToScrollView(@NonNull ObservableScrollView scrollView) {
        scrollDetector.setScrollThreshold(scrollThreshold);
        scrollView.setOnScrollChangedListener(scrollDetector);
    }

    public void attachToRecyclerView(@NonNull ObservableRecyclerview recyclerView) {
        scrollDetector.setScrollThreshold(scrollThreshold);
        recyclerView.setOnScrollChangedListener(scrollDetector);
    }


    /**
     * Translates scroll direction callbacks into button visibility.
     */
    public class ScrollViewScrollDetectorImpl extends ScrollViewScrollDetector {

        @Override
        public void onScrollUp() {
            scheduleAutoHide();
        }

        @Override
        public void onScrollDown() {
            autoHide();
        }



        @Override
        public void onScrollChanged(NestedScrollView v, int l, int t, int oldl, int oldt) {
            // Only passes the event to the base detector.
            super.onScrollChanged(v, l, t, oldl, oldt);
        }

    }

    public ScrollViewScrollDetectorImpl getScrollDetector() {
        return scrollDetector ;
    }

    public void setAutoHideCallback(IAutoHideCallback autoHideCallback) {
        this.autoHideCallback = autoHideCallback;
    }

}
