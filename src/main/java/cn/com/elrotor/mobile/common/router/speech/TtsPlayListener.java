/*
 * Four callbacks that report text-to-speech playback starting, pausing, resuming and stopping.
 */
package cn.com.elrotor.mobile.common.router.speech;

/**
 * 文字转声音播放状态监听
 */
public interface TtsPlayListener {

    void onStarted();

    void onPaused();

    void onResumed();

    void onStopped();
}
