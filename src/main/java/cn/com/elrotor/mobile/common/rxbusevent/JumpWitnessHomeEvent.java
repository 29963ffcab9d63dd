package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 跳转到目击首页事件
 */
public class JumpWitnessHomeEvent {
}
