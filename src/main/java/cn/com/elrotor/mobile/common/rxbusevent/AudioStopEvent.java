package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 停止音频播放事件
 */
public class AudioStopEvent {
}
