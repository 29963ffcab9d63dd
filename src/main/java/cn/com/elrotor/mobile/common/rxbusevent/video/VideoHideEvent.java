/*
 * Event carrying whether the video is now hidden.
 */
package cn.com.elrotor.mobile.common.rxbusevent.video;

/**
 * 视频隐藏rxbus
 */
public class VideoHideEvent {
    public boolean hidden;

    public VideoHideEvent(boolean hidden) {
        this.hidden = hidden;
    }
}
