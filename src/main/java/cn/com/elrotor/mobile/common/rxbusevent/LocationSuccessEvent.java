package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 定位成功事件
 */
public class LocationSuccessEvent {
}
