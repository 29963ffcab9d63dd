package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 目击删除事件
 */
public class WitnessDeleteEvent {
}
