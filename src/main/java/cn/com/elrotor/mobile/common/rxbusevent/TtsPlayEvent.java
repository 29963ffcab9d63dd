/*
 * Event carrying whether speech playback is currently running.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 语音播报状态事件
 */
public class TtsPlayEvent {

    public boolean playing;

    public TtsPlayEvent(boolean playing) {
        this.playing = playing;
    }
}
