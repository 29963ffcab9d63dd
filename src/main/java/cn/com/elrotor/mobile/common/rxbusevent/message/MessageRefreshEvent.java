package cn.com.elrotor.mobile.common.rxbusevent.message;

/**
 * 消息数刷新事件
 */
public class MessageRefreshEvent {
}
