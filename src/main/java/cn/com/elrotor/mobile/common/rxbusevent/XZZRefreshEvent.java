package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 政务问政刷新事件
 */
public class XZZRefreshEvent {
}
