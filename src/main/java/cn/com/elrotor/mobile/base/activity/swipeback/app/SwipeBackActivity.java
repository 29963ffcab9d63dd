/*
 * An AppCompat activity that hands swipe-to-close behaviour to a SwipeBackActivityHelper created
 * in onCreate. View lookups fall back to the helper when the normal content tree has no match, and
 * the swipe control calls go to the helper's SwipeBackLayout.
 */
package cn.com.elrotor.mobile.base.activity.swipeback.app;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.elrotor.mobile.base.activity.swipeback.SwipeBackLayout;
import cn.com.elrotor.mobile.base.activity.swipeback.SwipeUtils;

/**
 * Activity which implements an entirely swipe-back helper.
 *
 */
public class SwipeBackActivity extends AppCompatActivity implements
        SwipeBackActivityBase {
    /**
     * Null until onCreate runs, so getSwipeBackLayout and the swipe methods throw a
     * NullPointerException if they are called earlier.
     */
    private SwipeBackActivityHelper mHelper;

    @Override
    public <T extends View> T findViewById(int id) {
        T v = super.findViewById(id);
        // The null check on mHelper covers lookups made during super.onCreate, before the helper
        // exists; in that case only the normal result is returned.
        if (v == null && mHelper != null)
            return (T) mHelper.findViewById(id);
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
        // Runs after super.onPostCreate, so the helper's step follows the activity's own setup in
        // onCreate.
        mHelper.onPostCreate();
    }

    @Override
    public void scrollToFinishActivity() {
        //先把当前activity转换成透明状态，再滑动关闭
        SwipeUtils.convertActivityToTranslucent(this);
        getSwipeBackLayout().scrollToFinishActivity();

    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }
}
