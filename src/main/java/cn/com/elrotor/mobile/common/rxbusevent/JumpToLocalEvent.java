package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 跳转到本地Tab事件
 */
public class JumpToLocalEvent {
}
