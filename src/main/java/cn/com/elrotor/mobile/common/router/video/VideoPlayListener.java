/*
 * Video playback lifecycle callbacks, all with empty defaults, so a listener overrides only the
 * stages it cares about.
 */
package cn.com.elrotor.mobile.common.router.video;

/**
 * 视频播放过程监听
 */
public interface VideoPlayListener {

    default void onStart() {
    }

    default void onRelease() {
    }

    default void onPlayStart() {
    }

    default void onPlayStop() {
    }
}
