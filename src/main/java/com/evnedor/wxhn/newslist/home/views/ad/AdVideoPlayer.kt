/*
 * Keeps one lazily created VideoView for every caller and moves it into whichever container asks
 * to play. It remembers the last URL, so a paused ad with the same URL resumes instead of
 * restarting. Completion goes through the onComplete field, which each play call overwrites, so
 * only the latest caller is notified. releaseAgVideoPlayer clears the view and all state, so the
 * next play builds a new view from that container's context.
 */
package com.evnedor.wxhn.newslist.home.views.ad

import android.annotation.SuppressLint
import android.view.ViewGroup
import cn.com.elrotor.mobile.video.util.VideoUtils
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

/**
 * 启动页广告的视频播放器：同一时间只播放一个广告视频
 */
class AdVideoPlayer private constructor() {
    private var videoView: VideoView? = null
    private var currentUrl = ""
    private var onComplete: Runnable? = null

    /**
     * 在container里播放广告视频，播完回调onComplete
     */
    fun play(container: ViewGroup, url: String, muted: Boolean, onComplete: Runnable?) {
        // Stored before the view is built because the listener is created only once and reads this
        // field when playback completes; if it captured the argument instead, later callers would
        // get the first caller's callback.
        this.onComplete = onComplete
        val player = videoView ?: VideoView(container.context).apply {
            setOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
                override fun onPlayStateChanged(playState: Int) {
                    if (playState == BaseVideoView.STATE_PLAYBACK_COMPLETED) {
                        this@AdVideoPlayer.onComplete?.run()
                    }
                }
            })
            videoView = this
        }
        if (player.parent != container) {
            VideoUtils.removeViewFromParent(player)
            container.addView(player, 0)
        }
        player.setMute(muted)
        // For example, the same URL left paused by pause(container) resumes from where it stopped,
        // while a new URL, or the same URL in any other state, gets a full release and restart.
        if (currentUrl == url && player.currentPlayState == BaseVideoView.STATE_PAUSED) {
            player.resume()
            return
        }
        currentUrl = url
        player.release()
        player.setUrl(url)
        player.start()
    }

    /**
     * 在container里播放时暂停
     */
    fun pause(container: ViewGroup) {
        // Only the container that holds the player may pause it, so a page that is not showing the
        // ad cannot stop another page's playback.
        if (videoView?.parent == container) {
            videoView?.pause()
        }
    }

    /**
     * 暂停广告视频（停止声音）
     */
    fun pauseMusic() {
        videoView?.pause()
    }

    fun releaseAgVideoPlayer() {
        videoView?.release()
        VideoUtils.removeViewFromParent(videoView)
        videoView = null
        currentUrl = ""
        onComplete = null
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: AdVideoPlayer? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): AdVideoPlayer {
            if (instance == null) {
                instance = AdVideoPlayer()
            }
            return instance!!
        }
    }
}
