/*
 * Event carrying the navigation bar colour a page requests, as an unparsed string.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 网页设置导航栏背景色事件
 */
public class SetWebBgColorEvent {

    public String color;

    public SetWebBgColorEvent(String color) {
        this.color = color;
    }
}
