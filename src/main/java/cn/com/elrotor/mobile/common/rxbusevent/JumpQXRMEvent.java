package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 跳转到区县融媒事件
 */
public class JumpQXRMEvent {
}
