// Stand-in for GalleryFinal (cn.finalteam:galleryfinal, not served): cn.finalteam.galleryfinal.PauseOnScrollListener
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.widget.AbsListView;

/** Pauses the loading of the gallery's photos while its list scrolls (or flings), resumes when it stops. */
public abstract class PauseOnScrollListener implements AbsListView.OnScrollListener {

    private final boolean pauseOnScroll;
    private final boolean pauseOnFling;
    private Activity activity;

    public PauseOnScrollListener(boolean pauseOnScroll, boolean pauseOnFling) {
        this.pauseOnScroll = pauseOnScroll;
        this.pauseOnFling = pauseOnFling;
    }

    public abstract void resume();

    public abstract void pause();

    public Activity getActivity() {
        return activity;
    }

    public void setCurrentActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE) {
            resume();
        } else if ((scrollState == SCROLL_STATE_TOUCH_SCROLL && pauseOnScroll) || (scrollState == SCROLL_STATE_FLING && pauseOnFling)) {
            pause();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
