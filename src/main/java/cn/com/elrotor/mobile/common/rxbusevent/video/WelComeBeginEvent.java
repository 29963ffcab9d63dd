package cn.com.elrotor.mobile.common.rxbusevent.video;

/**
 * 欢迎页开始展示事件
 */
public class WelComeBeginEvent {
}
