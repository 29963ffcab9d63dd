/*
 * Event carrying the page's share-button setting as a string, not a boolean.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 网页设置是否显示分享按钮事件
 */
public class SetEnableShareEvent {

    public String enable;

    public SetEnableShareEvent(String enable) {
        this.enable = enable;
    }
}
