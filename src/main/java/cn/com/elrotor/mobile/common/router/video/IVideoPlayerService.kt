/*
 * Declares an ARouter provider for a video player that can be created, attached to a ViewGroup and
 * fed a VideoPackage, then paused, resumed, closed or destroyed.
 */
package cn.com.elrotor.mobile.common.router.video

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import cn.com.elrotor.mobile.common.beans.VideoPackage
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * <pre>
 *     Describe  : // 视频播放器接口
 * </pre>
 */
interface IVideoPlayerService : IProvider {
    fun onCreate(context: Context?)
    fun showInView(context: Context?, viewGroup: ViewGroup)
    /**
     * The isLiveVideo flag is passed at setup, before any VideoPackage is played.
     */
    fun initPlayer(context: Context?, viewGroup: ViewGroup, isLiveVideo: Boolean)
    /**
     * Each click listener is nullable, so an implementation has to skip callbacks the caller did
     * not supply.
     */
    fun play(
        videoPackage: VideoPackage,
        onClickVideoShareListener: OnClickVideoShareListener?,
        onClickVideoSwitchListener: OnClickVideoSwitchListener?,
        onClickVideoBackListener: OnClickVideoBackListener?,
        onClickTTSListener: OnClickTTSListener?,
        onClickVideoCloseUpListener: OnClickVideoCloseUpListener?
    )

    /**
     * The live listener, unlike the play listeners, is non-null and is set through its own call.
     */
    fun setOnClickLiveListener(onClickLiveListener: OnClickLiveListener)
    fun setSpecialTopic(isZhuanti: Boolean)
    fun closePlayer()
    fun pause()
    fun resume()
    fun onDestroy(context: Context?)
    fun isPlaying(): Boolean
    fun bindActivity(activity: Activity)
    fun setNewsDetail(isNewsDetail: Boolean)
    fun getContext(): Context?
    fun setVideoPlayListener(videoPlayListener: VideoPlayListener)
    fun getVideoView(): View?
    fun getPlayerView(): View?
    fun isVideoShowing(): Boolean
}
