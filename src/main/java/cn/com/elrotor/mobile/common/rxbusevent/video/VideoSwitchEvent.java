/*
 * Event carrying whether video should play in big-screen (true) or small-screen (false) mode.
 */
package cn.com.elrotor.mobile.common.rxbusevent.video;

/**
 * 大屏播放 or 小屏播放
 */
public class VideoSwitchEvent {

    public boolean bigScreen;

    public VideoSwitchEvent(boolean bigScreen) {
        this.bigScreen = bigScreen;
    }
}
