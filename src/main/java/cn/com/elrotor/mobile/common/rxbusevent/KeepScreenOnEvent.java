/*
 * Event telling a subscriber whether to keep the screen on (true) or let it turn off (false).
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 保持屏幕常亮rxbus
 */
public class KeepScreenOnEvent {

    public boolean keepScreenOn;

    public KeepScreenOnEvent(boolean keepScreenOn) {
        this.keepScreenOn = keepScreenOn;
    }
}
