/*
 * Forwards page lifecycle and back-press events to the video player service resolved through the
 * router. Each read of playerService looks the service up again, so a null lookup turns every call
 * into a no-op or false.
 */
package cn.com.elrotor.mobile.video

import android.content.Context

import cn.com.elrotor.mobile.base.route.RouteServiceManager
import cn.com.elrotor.mobile.common.router.video.IVideoPlayerService

/**
 * 页面的视频管理：页面暂停、恢复、销毁时暂停、恢复、关闭正在这个页面播放的视频
 */
object VideoManager {
    private val playerService: IVideoPlayerService?
        get() = RouteServiceManager.provide(IVideoPlayerService::class.java, "/video_player/service")

    // 只处理在这个页面里播放的视频
    private fun playerOf(context: Context?): IVideoPlayerService? {
        val player = playerService ?: return null
        // Example: a player whose context is activity A ignores a pause from activity B. It acts
        // when A pauses, when the caller passes null, or when the player reports no context.
        return if (context == null || player.getContext() == null || player.getContext() == context) player else null
    }

    fun onPause(context: Context?) {
        playerOf(context)?.pause()
    }

    fun onResume(context: Context?) {
        playerOf(context)?.resume()
    }

    fun release(context: Context?) {
        playerOf(context)?.onDestroy(context)
    }

    /**
     * Returns true only when a video was showing and has now been closed, which tells the caller
     * the back press was consumed.
     */
    fun onBackPressed(): Boolean {
        val player = playerService ?: return false
        if (player.isVideoShowing()) {
            player.closePlayer()
            return true
        }
        return false
    }

    fun isPlaying(): Boolean {
        return playerService?.isPlaying() ?: false
    }
}
