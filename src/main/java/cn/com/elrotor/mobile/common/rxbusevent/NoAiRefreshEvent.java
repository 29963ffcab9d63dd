package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 非智能刷新事件
 */
public class NoAiRefreshEvent {
}
