/*
 * Defines an ARouter provider for audio recording, started with a file name, type, rate and
 * maximum duration and tied to a web view and activity.
 */
package cn.com.elrotor.mobile.common.router.audiorecord

import androidx.appcompat.app.AppCompatActivity
import cn.com.elrotor.mobile.common.x5webview.X5WebView
import com.alibaba.android.arouter.facade.template.IProvider

interface IAudioRecorderService : IProvider {
    fun startRecording(
        fileName: String,
        type: String,
        rate: Int,
        maxDuration: Int,
        webView: X5WebView,
        activity: AppCompatActivity
    )

    fun destroy()

    fun resume()

    fun pause()

    fun setNeedSaveFile(needSaveFile: Boolean)
}
