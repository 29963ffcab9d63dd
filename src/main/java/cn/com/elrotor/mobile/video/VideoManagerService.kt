/*
 * Registers an IVideoManagerService under an ARouter path and forwards pause, resume, release,
 * back-press and playing queries to VideoManager. It needs no setup, because init does nothing and
 * isInitialized always reports true.
 */
package cn.com.elrotor.mobile.video

import android.content.Context

import cn.com.elrotor.mobile.common.router.video.IVideoManagerService

import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/video_manager/service")
class VideoManagerService : IVideoManagerService{
    override fun onPause(context: Context?) {
        VideoManager.onPause(context)
    }
    override fun onResume(context: Context?) {
        VideoManager.onResume(context)
    }
    override fun release(context: Context?) {
        VideoManager.release(context)
    }
    override fun onBackPressed(): Boolean{
        return VideoManager.onBackPressed()
    }

    override fun getVideoTag(): String {
        return "XhnVideo"
    }
    override fun init(context: Context?) {

    }

    override fun isInitialized(): Boolean {
        return true
    }

    override fun getManagerName(): String {
        return VideoManager.javaClass.simpleName
    }

    override fun isPlaying(): Boolean {
        return VideoManager.isPlaying()
    }


}
