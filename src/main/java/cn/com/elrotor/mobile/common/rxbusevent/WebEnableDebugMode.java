/*
 * Event carrying whether web page debug mode should be switched on.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 网页调试模式事件
 */
public class WebEnableDebugMode {

    public boolean enable;

    public WebEnableDebugMode(boolean enable) {
        this.enable = enable;
    }
}
