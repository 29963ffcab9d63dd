/*
 * Extends the player library's bottom control bar. It adds holders for a quality-switch listener,
 * a speed-switch listener and the current VideoPackage, plus a live mode that hides the time and
 * seek views. These values are set through setters and cleared together by release.
 */
package cn.com.elrotor.mobile.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import cn.com.elrotor.mobile.common.beans.VideoPackage

/**
 * 点播底部控制栏：进度、时长、全屏；直播时不显示进度
 */
class VodControlView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : xyz.doikki.videocontroller.component.VodControlView(context, attrs, defStyleAttr) {

    private var rateSwitchListener: OnRateSwitchListener? = null
    private var speedSwitchListener: OnSpeedSwitchListener? = null
    private var videoPackage: VideoPackage? = null

    /**
     * 切换清晰度
     */
    interface OnRateSwitchListener {
        fun replayWithUrl(url: String)
    }

    /**
     * 切换播放速度
     */
    interface OnSpeedSwitchListener {
        fun onSpeedSwitched(speed: Float)
    }

    fun setRateSwitchListener(listener: OnRateSwitchListener) {
        rateSwitchListener = listener
    }

    fun setSpeedSwitchListener(listener: OnSpeedSwitchListener) {
        speedSwitchListener = listener
    }

    fun setDefinitionData(videoPackage: VideoPackage) {
        this.videoPackage = videoPackage
    }

    /**
     * 直播没有进度
     */
    fun setLiveState(isLive: Boolean) {
        // Uses GONE rather than INVISIBLE so the hidden views give up their space in the bar. A
        // view missing from the layout is skipped by the safe call.
        val visibility = if (isLive) View.GONE else View.VISIBLE
        findViewById<View>(xyz.doikki.videocontroller.R.id.curr_time)?.visibility = visibility
        findViewById<View>(xyz.doikki.videocontroller.R.id.seekBar)?.visibility = visibility
        findViewById<View>(xyz.doikki.videocontroller.R.id.total_time)?.visibility = visibility
    }

    /**
     * 静音状态由播放器设置，控制栏没有静音按钮
     */
    fun refreshMuteState() {
    }

    /**
     * 新视频：进度归零
     */
    fun resetState() {
        // Passes zero for both arguments of the library's setProgress, so nothing from the
        // previous video is left on the bar.
        setProgress(0, 0)
    }

    /**
     * Drops both listeners and the package so this view stops referencing them. The setters must
     * be called again before any of them is used.
     */
    fun release() {
        rateSwitchListener = null
        speedSwitchListener = null
        videoPackage = null
    }
}
