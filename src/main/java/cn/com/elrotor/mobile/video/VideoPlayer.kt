/*
 * Keeps one shared video player that owns a single VideoView, its controller and overlay
 * components, and moves that view between list or detail containers. getInstance creates the
 * shared object, and play or initVideo build the view tree through initPlayer the first time or
 * when the context changes. A call is skipped when the same URL is already bound. The state-change
 * listener forwards playback states to one external listener, applies mute and speed once a video
 * is prepared, and pauses the audio service when playback begins. RxBus events for a list refresh
 * or no visible video item call reset, which clears the bound URL and context so the next
 * initVideo rebuilds the player.
 */
package cn.com.elrotor.mobile.video

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.util.Log
import android.view.ViewGroup
import cn.com.elrotor.composebase.newslist.basenewslist.events.send.NewsListRefreshedEvent
import cn.com.elrotor.composebase.newslist.basenewslist.events.send.NoVideoItemVisibleEvent
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.autoservice.audiofloat.IAudioPlayerService
import cn.com.elrotor.mobile.base.route.RouteServiceManager
import cn.com.elrotor.mobile.common.beans.VideoPackage
import cn.com.elrotor.mobile.common.router.video.VideoPlayStateListener
import cn.com.elrotor.mobile.video.util.VideoUtils
import cn.com.elrotor.mobile.video.util.cache.ProgressManagerImpl
import cn.com.elrotor.mobile.video.util.cache.ProxyVideoCacheManager
import cn.com.elrotor.mobile.video.view.CompleteView
import cn.com.elrotor.mobile.video.view.ErrorView
import cn.com.elrotor.mobile.video.view.PrepareView
import cn.com.elrotor.mobile.video.view.TitleView
import cn.com.elrotor.mobile.video.view.VideoStandardVideoController
import cn.com.elrotor.mobile.video.view.VodControlView
import xyz.doikki.videocontroller.component.GestureView
import xyz.doikki.videoplayer.player.AbstractPlayer
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

/**
 * 视频播放器
 * 1.单例模式
 */
class VideoPlayer : VodControlView.OnRateSwitchListener, VodControlView.OnSpeedSwitchListener {
    /**
     * These view fields are created together by initPlayer and set to null together by release, so
     * a null videoView means the tree must be built again.
     */
    private var videoView: VideoView? = null
    private var context: Context? = null
    private var titleView: TitleView? = null
    private var errorView: ErrorView? = null
    private var gestureView: GestureView? = null
    private var completeView: CompleteView? = null
    private var vodControlView: VodControlView? = null
    private var playStateListener: VideoPlayStateListener? = null
    private var videoController: VideoStandardVideoController? = null
    //当前是新闻页播放器还是详情页播放器
    private var detailVideo = false
    //播放器重绑定避免接口返回数据时播放器重新start，导致进度条重新开始
    private var currentUrl = ""

    //播放速度
    private var speed = 1f

    private fun initPlayer(context: Context) {
        RxBus.getInstance().register(this)
        currentUrl = ""
        this.context = context
        //用于标题栏显示的控件
        titleView = TitleView(context)
        //用于错误状态时的控件
        errorView = ErrorView(context)
        //手势控制控件
        gestureView = GestureView(context)
        //用于播放结束的控件
        completeView = CompleteView(context)
        //底部播放控制条控件
        vodControlView = VodControlView(context)
        //底部控制栏切换
        (vodControlView as VodControlView).setRateSwitchListener(this)
        //底部播放速度控制栏
        (vodControlView as VodControlView).setSpeedSwitchListener(this)
        // Each overlay is added to one controller, which is then attached to the VideoView below.
        videoController = VideoStandardVideoController(context).apply {
            addControlComponent(errorView)
            addControlComponent(completeView)
            addControlComponent(titleView)
            addControlComponent(gestureView)
            addControlComponent(vodControlView)
        }
        //实例化VideoView控件，建议在onCreate中完成
        videoView = VideoView(context).apply {
            setOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
                override fun onPlayStateChanged(playState: Int) {
                    when (playState) {
                        VideoView.STATE_IDLE -> {
                            // When playback returns to idle, the view is taken out of its
                            // container, so an idle player never stays inside a stale list item.
                            VideoUtils.removeViewFromParent(videoView)
                            playStateListener?.onStop()
                        }

                        VideoView.STATE_PREPARING -> playStateListener?.onPreparing()

                        VideoView.STATE_PREPARED -> {
                            // The detail player sets the global mute flag to the negation of
                            // sIsXinhunan and refreshes the mute icon. The list player instead
                            // follows whatever global mute value is already stored.
                            if (detailVideo) {
                                BaseApplication.isVideoMute = !BaseApplication.sIsXinhunan
                                if (videoView != null) {
                                    (videoView as VideoView).setMute(!BaseApplication.sIsXinhunan)
                                }
                                vodControlView?.refreshMuteState()
                            } else {
                                if (videoView != null) {
                                    (videoView as VideoView).setMute(BaseApplication.isVideoMute)
                                }
                            }
                            // The chosen speed is applied again at each preparation. initVideo
                            // sets speed back to 1f, so each new video starts at normal speed
                            // unless onSpeedSwitched changes it.
                            if (videoView != null) {
                                (videoView as VideoView).setSpeed(this@VideoPlayer.speed)
                            }
                            playStateListener?.onPrepared()
                        }

                        VideoView.STATE_PLAYING -> {
                            playStateListener?.onStart()
                            // Video playback and the routed audio player are not meant to run
                            // together, so the audio service is paused as playback starts.
                            audioPlayerService?.pause()
                        }

                        VideoView.STATE_PAUSED -> playStateListener?.pause()

                        VideoView.STATE_PLAYBACK_COMPLETED -> playStateListener?.onComplete()
                    }
                }
            })
            setVideoController(videoController)
            setProgressManager(ProgressManagerImpl())
        }
    }

    /**
     * Resolved once when the object is built and may be null, hence the safe call in
     * STATE_PLAYING.
     */
    private val audioPlayerService: IAudioPlayerService? =
        RouteServiceManager.provide(
            IAudioPlayerService::class.java, "/audio/audioplayerservice"
        )

    /**
     * Callback from one of the control-bar listeners. It binds the new URL through the cache proxy
     * and restarts playback with replay(false).
     */
    override fun replayWithUrl(url: String) {
        videoView?.setUrl(ProxyVideoCacheManager.getProxyUrl(url))
        videoView?.replay(false)
    }

    /**
     * Stored as well as applied, so the value survives until the next STATE_PREPARED or initVideo.
     */
    override fun onSpeedSwitched(speed: Float) {
        this.speed = speed
        videoView?.setSpeed(speed)
    }

    /**
     * Nulls every view field, so the next initVideo sees videoView == null and calls initPlayer.
     * currentUrl is left unchanged.
     */
    fun release() {
        videoView?.release()
        vodControlView?.release()
        playStateListener = null
        videoView = null
        titleView = null
        errorView = null
        completeView = null
        vodControlView = null
        gestureView = null
        videoController = null
        context = null
    }

    @Subscribe
    fun onNewsListRefreshed(event: NewsListRefreshedEvent?) {
        // Any list refresh drops the current binding through reset.
        reset()
    }

    @Subscribe
    fun onNoVideoItemVisible(event: NoVideoItemVisibleEvent?) {
        reset()
    }

    /**
     * 播放视频
     * @param context 上下文
     * @param videoBean 视频源
     * @param prepareView 准备视图
     */
    fun initVideo(
        context: Context?,
        videoBean: VideoPackage?,
        prepareView: PrepareView,
        playerContainer: ViewGroup,
        isLive: Boolean = false,
        isDetailVideo: Boolean = false,
    ): Boolean {
        // Returns false so play does not call start.
        if (context == null || videoBean == null) {
            Log.e("VideoPlayer", "initVideo error: context or videoData is null")
            return false
        }
        detailVideo = isDetailVideo
        speed = 1f
        // Example: a second call with the same URL returns false and leaves the running video and
        // its progress untouched. After reset, currentUrl is empty, so the same URL plays again.
        if (currentUrl != videoBean.video.url) {
            currentUrl = videoBean.video.url
        } else {
            return false
        }
        //首次使用或上下文变化时初始化播放器
        if (videoView == null) {
            // A context mismatch is checked by reference. After reset, this.context is null, so
            // even the same Activity causes a full release and rebuild.
            instance?.initPlayer(context)
        } else {
            if (this.context != context) {
                instance?.release()
                instance?.initPlayer(context)
            }
        }
        videoView?.apply {
            // 释放播放器
            release()
            if (isFullScreen()) {
                stopFullScreen()
            }
            // If the Activity is not locked to portrait, its orientation is handed back to the
            // system.
            if (this@VideoPlayer.context != null) {
                if ((this@VideoPlayer.context as Activity).requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    (this@VideoPlayer.context as Activity).requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                }
            }
            // Live streams use the raw URL. On-demand videos go through the caching proxy.
            if (isLive) {
                setUrl(videoBean.video.url)
            } else {
                setUrl(ProxyVideoCacheManager.getProxyUrl(videoBean.video.url))
            }
            //将视频标题显示在标题栏上
            titleView?.setTitle(videoBean.title)
            videoController?.addControlComponent(prepareView, true)
            // Detaches the view from its previous container, then inserts it at index 0 so it sits
            // beneath the container's other children.
            VideoUtils.removeViewFromParent(this)
            //添加VideoView到播放容器中
            playerContainer.addView(this, 0)
            vodControlView?.setLiveState(isLive)
            vodControlView?.setDefinitionData(videoBean)
            // The control bar is reset for each new video after its live flag and definition data
            // are set.
            vodControlView?.resetState()
        }
        return true
    }

    /**
     * Both queries return false when no player exists yet.
     */
    fun isPlaying() =  videoView?.isPlaying ?: false

    fun onBackPressed() =  videoView?.onBackPressed() ?: false

    fun pause() {videoView?.pause()}

    /**
     * 重置控制器，将控制器恢复到初始状态。
     */
    fun reset() {
        // Releases playback but keeps the view objects. Only the URL, listener and context are
        // cleared.
        currentUrl = ""
        videoView?.release()
        playStateListener = null
        context = null
    }

    fun resume() {
        videoView?.resume()
    }


    /**
     * Only one listener is held, and a new call replaces the previous one.
     */
    fun setPlayStateListener(listener: SimpleVideoPlayStateListener) {
        playStateListener = listener
    }

    fun start() {
        videoView?.start()
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: VideoPlayer? = null
        @JvmStatic
        fun getInstance(): VideoPlayer {
            // Creation is done under a class lock, so concurrent first calls get the same
            // instance.
            synchronized(VideoPlayer::class.java) {
                if (instance == null) {
                    instance = VideoPlayer()
                }
            }
            return instance!!
        }
    }

    /**
     * 开始播放
     */
    fun play(
        context: Context,
        videoBean: VideoPackage,
        prepareView: PrepareView,
        playerContainer: ViewGroup,
        isLive: Boolean = false,
    ) {
        // Starts playback only when initVideo actually bound a new URL. A repeated URL or missing
        // data leaves the current state as it is.
        if(initVideo(context, videoBean, prepareView, playerContainer, isLive, false)){
            videoView?.start()
        }
    }
}
