/*
 * Event carrying the title a web page asks the screen to show.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 网页设置标题事件
 */
public class SetWebTitleEvent {

    public String title;

    public SetWebTitleEvent(String title) {
        this.title = title;
    }
}
