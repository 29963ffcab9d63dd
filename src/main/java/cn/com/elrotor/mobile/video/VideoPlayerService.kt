package cn.com.elrotor.mobile.video

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup

import cn.com.elrotor.mobile.common.beans.VideoPackage
import cn.com.elrotor.mobile.common.router.video.IVideoPlayerService
import cn.com.elrotor.mobile.common.router.video.OnClickShoucangListener
import cn.com.elrotor.mobile.common.router.video.OnClickVideoBackListener
import cn.com.elrotor.mobile.common.router.video.OnClickVideoCloseUpListener
import cn.com.elrotor.mobile.common.router.video.OnClickVideoCommentListener
import cn.com.elrotor.mobile.common.router.video.OnClickVideoContentListener
import cn.com.elrotor.mobile.common.router.video.OnClickVideoShareListener
import cn.com.elrotor.mobile.common.router.video.OnClickVideoSwitchListener
import cn.com.elrotor.mobile.common.router.video.OnClickVideoUserListener
import cn.com.elrotor.mobile.common.router.video.OnClickVideoZanListener
import cn.com.elrotor.mobile.common.router.video.VideoPlayListener

import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/video_player/service")
class VideoPlayerService : IVideoPlayerService {
    private var player: VideoPlayer? = null
    override fun init(context: Context?) {

    }

    override fun setWitnessVideo(videoPackage: VideoPackage, witnessId: String, content: String?,
                                 zanCount: String, location: String, isdizan: Boolean) {
        player?.setWitnessVideo(videoPackage, witnessId, content, zanCount, location, isdizan)
    }

    override fun setIsZhuanti(isZhuanti: Boolean) {
        player?.setIsZhuanti(isZhuanti)
    }

    override fun resume() {
        player?.resume()
    }

    override fun release() {
        player?.release()
    }

    override fun getPlayerView(): View {
        return player!!

    }

    override fun isPlaying(): Boolean {
      return player?.isPlaying()!!
    }

    override fun pause() {
        player?.pause()

    }

    override fun initPlayer(context: Context?, viewGroup: ViewGroup, isZhuanti: Boolean) {
        player = VideoPlayer(context,viewGroup,isZhuanti)
    }

    override fun setVideoPlayListener(videoPlayListener: VideoPlayListener) {
        player?.setVideoPlayListener(videoPlayListener)
    }

    override fun setVideoParent(videoParent: ViewGroup) {
        player?.setVideoParent(videoParent)
    }

    override fun stop() {
        player?.stop()
    }

    override fun setFavImage(favImage: Int) {
        player?.setFavImage(favImage)
    }

    override fun initPlayer(context: Context?, viewGroup: ViewGroup) {
        player = VideoPlayer(context,viewGroup)
    }

    override fun setActivity(activity: Activity) {
        player?.setActivity(activity)
    }

    override fun setIsNewsDetail(isNewsDetail: Boolean) {
        player?.setIsNewsDetail(isNewsDetail)
    }

    override fun setVideoPackage(videoPackage: VideoPackage,
                   listener_share: OnClickVideoShareListener?,
                   listener_switch: OnClickVideoSwitchListener?,
                   listener_back: OnClickVideoBackListener?,
                   listener_shoucang: OnClickShoucangListener?,
                   listener_change: OnClickVideoCloseUpListener?) {

    player?.setVideoPackage(videoPackage,listener_share,listener_switch,listener_back,listener_shoucang,listener_change)
    }

    override fun setClickListeners(listener_user: OnClickVideoUserListener?,
                   listener_comment: OnClickVideoCommentListener?,
                   listener_zan: OnClickVideoZanListener?,
                   listener_content: OnClickVideoContentListener?,
                   listener_share: OnClickVideoShareListener?) {
        player?.setClickListeners(listener_user,listener_comment,listener_zan,listener_content,listener_share)
    }

}
