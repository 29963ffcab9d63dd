/*
 * Callbacks Mp3Player fires when playback starts or resumes, pauses, stops and completes.
 */
package cn.com.elrotor.mobile.wxhn.speech.mp3player;

/**
 * mp3播放状态监听
 */
public interface MediaPlayStateListener {

    void start();

    void pause();

    void stop();

    void onCompletion();
}
