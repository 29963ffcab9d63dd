package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 隐藏新栏目提示事件
 */
public class DisNewColumnEvent {
}
