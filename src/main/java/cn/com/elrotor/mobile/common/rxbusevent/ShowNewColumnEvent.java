package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 显示新栏目提示事件
 */
public class ShowNewColumnEvent {
}
