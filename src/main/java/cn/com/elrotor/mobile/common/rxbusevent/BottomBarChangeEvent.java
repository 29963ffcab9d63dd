/*
 * Field-less event; its arrival alone signals a bottom tab change.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 底部Tab切换事件
 */
public class BottomBarChangeEvent {

    public BottomBarChangeEvent() {
    }
}
