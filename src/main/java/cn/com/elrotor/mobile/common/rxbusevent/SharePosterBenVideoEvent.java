/*
 * Event for making a poster from a local video, carrying a poster URL and an int type.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 本地视频生成图文海报
 */
public class SharePosterBenVideoEvent {
    public String posterUrl;
    /**
     * Stays 0 when the no-argument constructor is used.
     */
    public int type = 0;

    public SharePosterBenVideoEvent() {
    }
    public SharePosterBenVideoEvent(int type) {
        this.type = type;
    }
}
