package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 广告页结束事件
 */
public class AdFinishEvent {
}
