/*
 * Sets the status and navigation bar flags of an activity's window. When the status bar is
 * transparent, it also pushes a top view down by the status bar height so the view is not drawn
 * under the bar. The public entry points funnel into init for the flags and into
 * addStatusBarPadding for the offset, which is applied at most once per view.
 */
package cn.com.elrotor.mobile.base.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.com.elrotor.mobile.base.R;

/**
 * 沉浸式状态栏
 */
public class ImmersedStatusbarUtils {

    /**
     * 设置状态栏文字颜色、是否透明、是否显示导航栏
     */
    public static void init(Activity activity, boolean darkStatusBarText, boolean transparentStatusBar, boolean showNavigationBar) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        // Starts from the current flags so bits set elsewhere survive; only the bits chosen below
        // change.
        int flags = decorView.getSystemUiVisibility();
        if (darkStatusBarText) {
            // The light-status-bar flag makes the bar's text and icons dark.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (transparentStatusBar) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // These flags let content draw under the status bar, which is why the callers then pad
            // the top view.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        // When showNavigationBar is false, the hide-navigation bit is left as it was rather than
        // set.
        if (showNavigationBar) {
            flags &= ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * Passes false for dark text, so any light-status-bar flag gets cleared.
     */
    public static void initAfterSetContentView(Activity activity, boolean transparentStatusBar) {
        init(activity, false, transparentStatusBar, false);
    }

    /**
     * 设置状态栏，并让顶部视图留出状态栏的高度
     */
    public static void initAfterSetContentView(Activity activity, boolean transparentStatusBar, boolean darkStatusBarText,
                                               boolean showNavigationBar, View topView) {
        init(activity, darkStatusBarText, transparentStatusBar, showNavigationBar);
        if (transparentStatusBar) {
            addStatusBarPadding(activity, topView);
        }
    }

    public static void initAfterSetContentViewForActivity(Activity activity, boolean transparentStatusBar, boolean darkStatusBarText,
                                                          View topView) {
        initAfterSetContentView(activity, transparentStatusBar, darkStatusBarText, false, topView);
    }

    /**
     * Fragment的顶部视图留出状态栏的高度（Activity已设置透明状态栏）
     */
    public static void initAfterSetContentViewForFragment(Activity activity, View topView) {
        addStatusBarPadding(activity, topView);
    }

    private static void addStatusBarPadding(Activity activity, View topView) {
        // The tag marks that padding was already added to this view. Without it, each repeat call
        // would stack another status bar height: a top padding of 8 px with a 72 px bar would go
        // to 80, then 152, instead of staying at 80.
        if (activity == null || topView == null || Boolean.TRUE.equals(topView.getTag(R.id.status_bar_padding_added))) {
            return;
        }
        topView.setTag(R.id.status_bar_padding_added, Boolean.TRUE);
        topView.setPadding(topView.getPaddingLeft(), topView.getPaddingTop() + Tools.getStatusBarHeight(activity),
                topView.getPaddingRight(), topView.getPaddingBottom());
    }
}
