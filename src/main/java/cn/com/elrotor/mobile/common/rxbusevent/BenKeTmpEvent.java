package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 本客列表刷新事件
 */
public class BenKeTmpEvent {
}
