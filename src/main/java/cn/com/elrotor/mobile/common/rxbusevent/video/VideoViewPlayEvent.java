/*
 * Event carrying the list position of the video that should play.
 */
package cn.com.elrotor.mobile.common.rxbusevent.video;

/**
 * 列表视频播放位置事件
 */
public class VideoViewPlayEvent {

    public int position;

    public VideoViewPlayEvent(int position) {
        this.position = position;
    }
}
