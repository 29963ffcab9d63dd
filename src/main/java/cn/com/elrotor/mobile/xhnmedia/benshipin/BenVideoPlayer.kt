/*
 * Keeps one shared video player for the whole process and moves it from list item to list item.
 * getInstance builds it lazily: a looping VideoView using TikTok render views and driven by a
 * TikTokController. bind moves that view into the item's container and starts the item's URL,
 * while pause and resume pass straight through to the view. After release, the next getInstance
 * call builds a fresh player.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.video.util.VideoUtils
import cn.com.elrotor.mobile.xhnmedia.witness.detail.controller.TikTokController
import cn.com.elrotor.mobile.xhnmedia.witness.detail.weight.TikTokRenderViewFactory
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel
import com.evnedor.wxhn.newslist.willremove.wenzheng.BenTiktok2Adapter
import xyz.doikki.videoplayer.player.VideoView

class BenVideoPlayer {
    companion object {
        private var instance: BenVideoPlayer? = null

        fun getInstance(): BenVideoPlayer {
            synchronized(BenVideoPlayer::class.java) {
                if (instance == null) {
                    instance = BenVideoPlayer()
                    // createPlayer runs inside the lock, so no caller can get an instance that has
                    // no view or controller yet.
                    instance!!.createPlayer()
                }
            }
            return instance!!
        }

    }
    private var controller: TikTokController? = null
    private var videoView: VideoView? = null
    private fun createPlayer() {
        controller = TikTokController(BaseApplication.INSTANCE!!)
        videoView = VideoView(BaseApplication.INSTANCE!!)
        videoView!!.setLooping(true)
        videoView!!.setRenderViewFactory(TikTokRenderViewFactory.create())
        videoView!!.setVideoController(controller)
    }

    fun release() {
        if (videoView != null) {
            videoView!!.release()
        }
        // With instance cleared, the next getInstance creates a new player, and every method on
        // this old object does nothing because videoView is null.
        instance = null
        videoView = null
        controller = null
    }

    fun pause() {
        if (videoView != null) videoView!!.pause()
    }

    fun resume() {
        if (videoView != null) videoView!!.resume()
    }

    fun bind(viewHolder: BenTiktok2Adapter.ViewHolder, data: VideoViewModel) {
        if (videoView != null) {
            // The view is released and taken out of its old parent before it is reused, because
            // addView below fails for a view that already has a parent.
            videoView!!.release()
            VideoUtils.removeViewFromParent(videoView)
            // Live items take their URL from livePackage, and all other items take it from
            // videoPackage.video.
            if (data.isLiveVideo) {
                videoView!!.setUrl(data.livePackage.url)
            } else {
                videoView!!.setUrl(data.videoPackage.video.url)
            }
            controller?.addControlComponent(viewHolder.controlComponent, true)
            // Index 0 puts the video beneath the holder's other children in the container.
            viewHolder.playerContainer.addView(videoView, 0)
            videoView!!.start()
        }
    }

}
