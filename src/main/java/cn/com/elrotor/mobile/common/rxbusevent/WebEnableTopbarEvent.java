/*
 * Event carrying the page's top-bar visibility setting as a string.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 网页设置导航栏是否显示事件
 */
public class WebEnableTopbarEvent {

    public String enable;

    public WebEnableTopbarEvent(String enable) {
        this.enable = enable;
    }
}
