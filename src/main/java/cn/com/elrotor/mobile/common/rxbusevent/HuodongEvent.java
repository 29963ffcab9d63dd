package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 活动入口刷新事件
 */
public class HuodongEvent {
}
