/*
 * Exposes the shared VideoPlayer through an ARouter service. A caller first builds a container
 * with initPlayer or showInView, may attach a VideoPlayListener, and then calls play, which loads
 * the package into the player and starts it. The service holds one container, one PrepareView and
 * one caller view group at a time, and each initPlayer replaces them. Once init has registered the
 * service with RxBus, hide events and end-of-play events reset the player.
 */
package cn.com.elrotor.mobile.video

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.mobile.common.beans.VideoPackage
import cn.com.elrotor.mobile.common.router.video.IVideoPlayerService
import cn.com.elrotor.mobile.common.router.video.OnClickLiveListener
import cn.com.elrotor.mobile.common.router.video.OnClickTTSListener
import cn.com.elrotor.mobile.common.router.video.OnClickVideoBackListener
import cn.com.elrotor.mobile.common.router.video.OnClickVideoCloseUpListener
import cn.com.elrotor.mobile.common.router.video.OnClickVideoShareListener
import cn.com.elrotor.mobile.common.router.video.OnClickVideoSwitchListener
import cn.com.elrotor.mobile.common.router.video.VideoPlayListener
import cn.com.elrotor.mobile.common.rxbusevent.VideoPlayEvent
import cn.com.elrotor.mobile.common.rxbusevent.video.VideoHideEvent
import cn.com.elrotor.mobile.video.view.PrepareView

import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/video_player/service")
class VideoPlayerService : IVideoPlayerService {
    /**
     * The getter looks the player up on every access and does not cache it, so every call goes to
     * whatever VideoPlayer.getInstance returns at that moment.
     */
    private val player: VideoPlayer
        get() = VideoPlayer.getInstance()
    private var context: Context? = null
    //播放器所在的容器，VideoPlayer把视频控件加到这里
    private var playerView: FrameLayout? = null
    private var prepareView: PrepareView? = null
    private var isLive = false
    private var isNewsDetail = false
    private var videoPlayListener: VideoPlayListener? = null
    //调用方的容器，和监听所属调用方的容器
    private var viewGroup: ViewGroup? = null
    /**
     * Holds the view group that was current when the listener was set, and play compares it with
     * viewGroup to tell whether the listener belongs to the caller that is now starting.
     */
    private var listenerViewGroup: ViewGroup? = null

    override fun init(context: Context?) {
        RxBus.getInstance().register(this)
    }

    /**
     * 播放中的条目滑出列表可见范围时关闭播放
     */
    @Subscribe
    fun onVideoHide(event: VideoHideEvent) {
        if (event.hidden) closePlayer()
    }

    /**
     * 列表刷新、页面暂停时结束播放
     */
    @Subscribe
    fun onVideoPlay(event: VideoPlayEvent) {
        if (!event.beginOrEnd) closePlayer()
    }

    override fun onCreate(context: Context?) {
        this.context = context
    }

    override fun showInView(context: Context?, viewGroup: ViewGroup) {
        initPlayer(context, viewGroup, false)
        viewGroup.addView(playerView)
    }

    override fun setSpecialTopic(isZhuanti: Boolean) {
    }

    override fun resume() {
        player.resume()
    }

    override fun closePlayer() {
        player.reset()
    }

    override fun getPlayerView(): View? {
        return playerView

    }

    override fun getVideoView(): View? {
        return playerView
    }

    override fun isVideoShowing(): Boolean {
        // Returns true only while the container is attached to a parent and the player reports
        // that it is playing, so a detached container or a paused player both give false.
        return playerView?.parent != null && player.isPlaying()
    }

    override fun isPlaying(): Boolean {
      return player.isPlaying()
    }

    override fun pause() {
        player.pause()

    }

    override fun onDestroy(context: Context?) {
        // Releases the shared player and drops the context, but the container and PrepareView
        // references stay until the next initPlayer.
        player.release()
        this.context = null
    }

    override fun initPlayer(context: Context?, viewGroup: ViewGroup, isLiveVideo: Boolean) {
        this.context = context
        isLive = isLiveVideo
        this.viewGroup = viewGroup
        // The context must be non-null here or this line throws, and play later relies on this
        // method having set prepareView and playerView.
        prepareView = PrepareView(context!!)
        playerView = FrameLayout(context).apply { addView(prepareView) }
    }

    override fun setVideoPlayListener(videoPlayListener: VideoPlayListener) {
        this.videoPlayListener = videoPlayListener
        listenerViewGroup = viewGroup
    }

    override fun setOnClickLiveListener(onClickLiveListener: OnClickLiveListener) {
    }

    override fun getContext(): Context? {
        return context
    }

    override fun bindActivity(activity: Activity) {
        context = activity
    }

    override fun setNewsDetail(isNewsDetail: Boolean) {
        this.isNewsDetail = isNewsDetail
    }

    override fun play(videoPackage: VideoPackage,
                   onClickVideoShareListener: OnClickVideoShareListener?,
                   onClickVideoSwitchListener: OnClickVideoSwitchListener?,
                   onClickVideoBackListener: OnClickVideoBackListener?,
                   onClickTTSListener: OnClickTTSListener?,
                   onClickVideoCloseUpListener: OnClickVideoCloseUpListener?) {
        prepareView?.setPreData(videoPackage)
        //换掉的视频停止时回调上一个调用方，不回调正在开始播放的调用方
        val listener = videoPlayListener
        // The state listener below reads videoPlayListener when it fires. Clearing the field here
        // silences any onStop raised during initVideo for the caller that is now starting. A
        // listener that belongs to another caller stays in place and still hears the old video
        // stop.
        if (listenerViewGroup === viewGroup) videoPlayListener = null
        val started = player.initVideo(context, videoPackage, prepareView!!, playerView!!, isLive, isNewsDetail)
        videoPlayListener = listener
        // When initVideo reports false, no state listener is attached and nothing is started.
        if (started) {
            player.setPlayStateListener(object : SimpleVideoPlayStateListener() {
                override fun onStart() {
                    videoPlayListener?.onPlayStart()
                }

                override fun onStop() {
                    videoPlayListener?.onPlayStop()
                }
            })
            player.start()
        }
    }

}
