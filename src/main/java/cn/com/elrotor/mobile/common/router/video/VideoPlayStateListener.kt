/*
 * Receives playback callbacks for preparing, prepared, start, buffering, pause, stop, completion
 * and error.
 */
package cn.com.elrotor.mobile.common.router.video

/**
 * 视频播放状态监听
 */
interface VideoPlayStateListener {
    fun onPreparing()
    fun onPrepared()
    fun onStart()
    fun onComplete()
    fun onBuffering()
    fun onStop()
    fun onError()
    fun pause()
}
