/*
 * Event with no fields, so only its type carries meaning.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 通知消息界面刷新<p>
 */
public class MessageRefreshEvent {
	
	public MessageRefreshEvent() {}
}
