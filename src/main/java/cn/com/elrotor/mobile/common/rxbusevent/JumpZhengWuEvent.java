package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 跳转到政务Tab事件
 */
public class JumpZhengWuEvent {
}
