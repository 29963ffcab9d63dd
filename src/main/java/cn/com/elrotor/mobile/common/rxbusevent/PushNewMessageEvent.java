/*
 * Event with no state, so instances differ only by type.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

public class PushNewMessageEvent {
    
    public PushNewMessageEvent() {}
}
