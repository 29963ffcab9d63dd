/*
 * Sets up swipe-back for one activity in two steps. onActivityCreate makes the window transparent
 * and builds the SwipeBackLayout, then onPostCreate wraps the decor content in it. The order
 * matters because onPostCreate uses the layout that onActivityCreate created.
 */
package cn.com.elrotor.mobile.base.activity.swipeback.app;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import cn.com.elrotor.mobile.base.activity.swipeback.SwipeBackLayout;

public class SwipeBackActivityHelper {
    private final Activity mActivity;
    private SwipeBackLayout mSwipeBackLayout;

    public SwipeBackActivityHelper(Activity activity) {
        mActivity = activity;
    }

    public void onActivityCreate() {
        // A transparent window and a decor with no background let what lies below show while the
        // content is dragged; SwipeBackLayout puts the theme background back on the content.
        mActivity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mActivity.getWindow().getDecorView().setBackground(null);
        mSwipeBackLayout = new SwipeBackLayout(mActivity);
    }

    public void onPostCreate() {
        mSwipeBackLayout.attachToActivity(mActivity);
    }

    /**
     * Returns null until onActivityCreate has created the layout.
     */
    public View findViewById(int id) {
        if (mSwipeBackLayout != null) {
            return mSwipeBackLayout.findViewById(id);
        }
        return null;
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }
}
