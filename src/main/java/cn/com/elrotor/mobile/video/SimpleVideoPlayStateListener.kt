/*
 * Implements every VideoPlayStateListener callback as a no-op. The class is open, so a subclass
 * overrides only the events it needs.
 */
package cn.com.elrotor.mobile.video

import cn.com.elrotor.mobile.common.router.video.VideoPlayStateListener

/**
 * 视频播放状态监听的空实现，按需重写
 */
open class SimpleVideoPlayStateListener : VideoPlayStateListener {
    override fun onPreparing() {}
    override fun onPrepared() {}
    override fun onStart() {}
    override fun onComplete() {}
    override fun onBuffering() {}
    override fun onStop() {}
    override fun onError() {}
    override fun pause() {}
}
