package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 主界面销毁事件
 */
public class MainActivityDestroyEvent {
}
