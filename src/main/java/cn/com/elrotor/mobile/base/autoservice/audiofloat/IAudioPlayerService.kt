/*
 * Contract for the audio player service, exposed as an ARouter IProvider so callers can get it by
 * lookup. Playback state is published through the playState LiveData, and the current item through
 * audioData.
 */
package cn.com.elrotor.mobile.base.autoservice.audiofloat

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.template.IProvider

interface IAudioPlayerService: IProvider {
    val playId: String

    val playState: MutableLiveData<Int>

    val audioData: AudioFloatBean?
    fun startAudio(context: Context?, data: AudioFloatBean)
    fun startAudio()
    fun resume()
    fun pause()
    fun stop()
    fun closeAudio()
}
