/*
 * Event exposing a read-only playing flag that defaults to false.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 目击播放状态事件
 */
public class WitnessPlayStatusEvent {

    private boolean playing;

    public boolean isPlaying() {
        return playing;
    }
}
