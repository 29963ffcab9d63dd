package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 本视频投稿事件
 */
public class BenShiPinSubmitEvent {
}
