/*
 * Tracks whether the app is in the foreground by watching activity pause and resume callbacks, and
 * tells registered listeners when that state flips. A pause posts a check that runs 500 ms later,
 * and a resume inside that window cancels it, so a quick move from one activity to the next never
 * reports background. It also keeps a weak handle on the last resumed activity.
 */
package cn.com.elrotor.mobile.base.foreground;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * APP前后台监听
 */
public class ForegroundManager implements Application.ActivityLifecycleCallbacks {
    public static final String TAG = "ForegroundManager";
    private static ForegroundManager instance;
    public static final long CHECK_DELAY = 500;
    private boolean foreground = false, paused = true;
    /**
     * Built with no Looper argument, so it binds to the thread that first calls getInstance; that
     * thread needs a Looper, normally the main one.
     */
    private Handler handler = new Handler();
    /**
     * Copy-on-write lets a listener add or remove listeners during a callback without disturbing
     * the loop in progress.
     */
    private List<Listener> listeners = new CopyOnWriteArrayList<Listener>();
    private Runnable check;
    private WeakReference<Activity> currentActivity;

    public interface Listener {
        public void onBecameForeground();

        public void onBecameBackground();

    }

    public static ForegroundManager getInstance() {
        if (instance == null) {
            instance = new ForegroundManager();
        }
        return instance;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void init(Application application) {
        // Registers the singleton field rather than this, so call init on the object returned by
        // getInstance.
        application.registerActivityLifecycleCallbacks(instance);
    }

    public Activity getCurrentActivity() {
        // The activity may already be paused, because the handle only changes on resume; the
        // result is null once the activity has been collected.
        return currentActivity == null ? null : currentActivity.get();
    }

    public boolean isBackground() {
        return !foreground;
    }

    public boolean isForeground() {
        return foreground;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;
        if (check != null)
            handler.removeCallbacks(check);
        handler.postDelayed(check = new Runnable() {
            @Override
            public void run() {
                // Example: A pauses at t=0 and B resumes at t=200, which clears paused and removes
                // this runnable before it runs. If nothing resumes, at t=500 both flags hold and
                // background is reported.
                if (foreground && paused) {
                    foreground = false;
                    Log.i(TAG, "went background");
                    for (Listener l : listeners) {
                        // One listener that throws is logged, and the rest are still told.
                        try {
                            l.onBecameBackground();
                        } catch (Exception exception) {
                            Log.d(TAG, "Listener threw exception!:" + exception.toString());
                        }
                    }
                } else {
                    Log.d(TAG, "still foreground");
                }
                }
                    }, CHECK_DELAY);
                    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
        paused = false;
        // Reading the old state before setting foreground means listeners hear onBecameForeground
        // only on a real change, including the first resume.
        boolean wasBackground = !foreground;
        foreground = true;
        if (check != null)
            handler.removeCallbacks(check);
        if (wasBackground) {
            Log.i(TAG, "went foreground");
            for (Listener l : listeners) {
                try {
                    l.onBecameForeground();
                } catch (Exception exception) {
                    Log.d(TAG, "Listener threw exception!:" + exception.toString());
                }
            }
        } else {
            Log.d(TAG, "still foreground");
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

}
