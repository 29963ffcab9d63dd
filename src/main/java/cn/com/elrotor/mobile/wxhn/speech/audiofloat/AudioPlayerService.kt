/*
 * Serves AudioPlayerManager's controls through the IAudioPlayerService route and keeps a floating
 * audio panel over the visible activity. init registers with RxBus and hooks activity resume. Once
 * startAudio has set enabled, each resumed activity gets a fresh FloatingView that replaces the
 * old one. closeAudio clears enabled, and an AudioCloseEvent dismisses the current panel. Playback
 * calls go to the manager's singleton, and playState is the manager's shared LiveData.
 */
package cn.com.elrotor.mobile.wxhn.speech.audiofloat

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.autoservice.audiofloat.AudioFloatBean
import cn.com.elrotor.mobile.base.autoservice.audiofloat.IAudioPlayerService
import cn.com.elrotor.mobile.base.util.Tools
import cn.com.elrotor.mobile.base.widget.floatingview.weight.AudioCloseEvent
import cn.com.elrotor.mobile.base.widget.floatingview.weight.FloatingView
import cn.com.elrotor.mobile.common.utils.SimpleActivityLifecycleCallbacks
import com.alibaba.android.arouter.facade.annotation.Route

@StabilityInferred(parameters = 0)
@Route(path = "/audio/audioplayerservice")
/**
 * 乡音服务方法，提供播放器控制、浮动面板展示
 */
class AudioPlayerService : IAudioPlayerService {

    /**
     * The single panel currently shown; it is rebuilt on each activity resume while enabled.
     */
    var floatingView: FloatingView? = null

    /**
     * Set by showAudioFloat and cleared by closeAudio; it decides whether resumed activities get a
     * panel.
     */
    var enabled = false

    override  fun init(context: Context?){
        // Registering here is what lets onAudioCloseEvent receive events, so init must run before
        // close events can dismiss panels.
        RxBus.getDefault().register(this)
        BaseApplication.INSTANCE!!.registerActivityLifecycleCallbacks(object : SimpleActivityLifecycleCallbacks() {
            override  fun onActivityResumed(activity: Activity) {
                showFloatingView(activity)
            }
        })
    }

    /**
     * 显示声音浮窗
     */
    private  fun showFloatingView(activity: Activity) {
        if (!enabled) {
            return
        }

        if (floatingView != null) {
            // The previous activity's panel is dismissed before a new one is attached to the
            // resumed activity.
            dismissFloatingView()
        }
        var view = FloatingView(activity);
        view.showFloat()
        // A click expands the audio content and then passes the clicked view to
        // Tools.setEnableDelay.
        view.setOnClickListener(View.OnClickListener { v -> view.showAudioContent()
            Tools.setEnableDelay(v)})
        floatingView = view;

    }

    /**
     * 关闭浮层
     */
    private  fun dismissFloatingView() {
        floatingView?.let {
            floatingView!!.dismissFloatView()
            floatingView = null
        }
    }


    @Subscribe
    public  fun onAudioCloseEvent(e: AudioCloseEvent?) {
        dismissFloatingView()
    }

    /**
     * 显示浮层
     */
    private  fun showAudioFloat(activity: Context?) {
        // A null context or a true Tools.isBigScreen() returns early, leaving enabled unchanged
        // and showing no panel.
        if (activity == null || Tools.isBigScreen()) {
            return;
        }
        enabled = true

        // The first start builds a panel with content shown; later starts reuse it and refresh its
        // play state and content.
        if (floatingView == null) {
            var view = FloatingView(activity);
            view.setShowContent(true)
            view.showFloat()
            view.setOnClickListener(View.OnClickListener { v -> view.showAudioContent();Tools.setEnableDelay(v) })
            floatingView = view
        } else {
            floatingView!!.updatePlayState()
            floatingView!!.showAudioContent();
        }
    }

    override val playState: MutableLiveData<Int> get() {
        return AudioPlayerManager.playState
    }

    override fun startAudio(context: Context?, data: AudioFloatBean) {
        AudioPlayerManager.INSTANCE.play(data)
        showAudioFloat(context)
    }

    override val audioData: AudioFloatBean? get() {
        return AudioPlayerManager.INSTANCE.currentAudioData
    }

    override val playId: String get() {
        // Gives an empty string when no item is loaded.
        return AudioPlayerManager.INSTANCE.currentAudioData?.id ?: ""
    }

    override fun startAudio() {
        AudioPlayerManager.INSTANCE.startPlayback()
    }

    override fun pause() {
        val integer = playState.value
        // Forwards only from state 1; the manager checks the state again before pausing.
        if (integer != null && integer == 1) {
            AudioPlayerManager.INSTANCE.pausePlayback()
        }
    }

    override fun resume() {
        val integer = playState.value
        // Forwards only from state 2.
        if (integer != null && integer == 2) {
            AudioPlayerManager.INSTANCE.resumePlayback()
        }
    }

    override fun stop() {
        AudioPlayerManager.INSTANCE.stopPlayback()
    }

    override fun closeAudio(){
        // enabled is cleared first so later resumed activities get no panel; this method does not
        // dismiss the current panel itself.
        enabled = false
        AudioPlayerManager.INSTANCE.closeAudio()
    }

}
