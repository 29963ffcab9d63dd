/*
 * Event carrying the text of a push message to show in a dialog.
 */
package cn.com.elrotor.mobile.common.rxbusevent.message;

/**
 * 推送消息弹窗事件
 */
public class PushMessageEvent {
    public String message;
}
