package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 新湖南号关注变化事件
 */
public class FoundDingyueChangeEvent {
}
