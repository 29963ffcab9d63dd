package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 跳转到服务Tab事件
 */
public class JumpServiceEvent {
}
