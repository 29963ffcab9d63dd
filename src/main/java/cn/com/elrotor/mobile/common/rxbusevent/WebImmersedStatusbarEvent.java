/*
 * Event with three independent flags that a web page sets for the window: a transparent status
 * bar, dark status bar text, and whether the navigation bar is shown.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 网页设置沉浸式状态栏事件
 */
public class WebImmersedStatusbarEvent {

    public boolean transparentStatusBar;
    public boolean darkStatusBarText;
    public boolean showNavigationBar;

    public WebImmersedStatusbarEvent(boolean transparentStatusBar, boolean darkStatusBarText, boolean showNavigationBar) {
        this.transparentStatusBar = transparentStatusBar;
        this.darkStatusBarText = darkStatusBarText;
        this.showNavigationBar = showNavigationBar;
    }
}
