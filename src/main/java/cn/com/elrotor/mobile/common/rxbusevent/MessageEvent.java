/*
 * Event carrying either a count or a flag; each constructor sets one field and leaves the other at
 * its default.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * <p>消息数量
 */
public class MessageEvent {
	
	public int value = 0;
	public boolean flag = false;
	public MessageEvent(int value) {
		this.value = value;
	}
	public MessageEvent(boolean flag) {
		this.flag = flag;
	}
}
