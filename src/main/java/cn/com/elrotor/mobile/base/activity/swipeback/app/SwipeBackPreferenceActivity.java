/*
 * The same swipe-back wiring as SwipeBackActivity, built on PreferenceActivity: a helper made in
 * onCreate backs the view lookup fallback and the swipe controls. Unlike the AppCompat version,
 * scrollToFinishActivity goes straight to the layout without first converting the activity to
 * translucent.
 */
package cn.com.elrotor.mobile.base.activity.swipeback.app;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.View;

import cn.com.elrotor.mobile.base.activity.swipeback.SwipeBackLayout;

/**
 * Activity which implements an entirely swipe-back helper.
 *
 */
public class SwipeBackPreferenceActivity extends PreferenceActivity implements
        SwipeBackActivityBase {
    private SwipeBackActivityHelper mHelper;

    @Override
    public View findViewById(int id) {
        View v = super.findViewById(id);
        // A lookup during super.onCreate sees mHelper still null and gets only the framework
        // result.
        if (v == null && mHelper != null)
            return mHelper.findViewById(id);
        return v;
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return mHelper.getSwipeBackLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mHelper.onPostCreate();
    }

    @Override
    public void scrollToFinishActivity() {
        getSwipeBackLayout().scrollToFinishActivity();

    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        // Requires onCreate to have run; before that mHelper is null.
        getSwipeBackLayout().setEnableGesture(enable);
    }
}
