package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 网页生成长图事件
 */
public class LongPicEvent {
}
