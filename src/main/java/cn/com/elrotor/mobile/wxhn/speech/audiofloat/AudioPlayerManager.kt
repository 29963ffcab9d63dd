/*
 * Drives one shared audio player for news items, sending each AudioFloatBean either to a
 * text-to-speech service (type 1) or to Mp3Player (any other type), and stopping the other engine
 * whenever one starts. Listeners registered in init receive the engines' callbacks and write the
 * shared playState LiveData (0 stopped, 1 playing, 2 paused). They also mirror that state into
 * BaseApplication.audioFloatPlaying, pause VideoPlayer when audio starts and log Monitor events.
 * The public pause, resume and restart methods read playState to choose their action, so they rely
 * on those callbacks having already updated it. audioData holds the current item from play until
 * closeAudio clears it.
 */
package cn.com.elrotor.mobile.wxhn.speech.audiofloat

import android.os.Bundle
import android.util.Pair
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.autoservice.audiofloat.AudioFloatBean
import cn.com.elrotor.mobile.base.route.RouteServiceManager
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.router.speech.ISpeechTtsPlayerService
import cn.com.elrotor.mobile.common.router.speech.ISpeechTtsToolsService
import cn.com.elrotor.mobile.common.router.speech.TtsPlayListener
import cn.com.elrotor.mobile.video.VideoPlayer
import cn.com.elrotor.mobile.wxhn.speech.mp3player.MediaPlayStateListener
import cn.com.elrotor.mobile.wxhn.speech.mp3player.Mp3Player
import cn.com.elrotor.mobile.wxhn.statistical.Monitor
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SynthesizerListener

@StabilityInferred(parameters = 0)
class AudioPlayerManager private constructor() {
    //语音播放器
    private var ttsPlayer: cn.com.elrotor.mobile.common.router.speech.ISpeechTtsPlayerService? = null

    //新闻数据实体
    private var audioData: AudioFloatBean? = null
    /**
     * Handed to the TTS service on every playWithTts; its start, pause, resume and stop callbacks
     * keep playState in step with speech playback.
     */
    private var ttsListener: TtsPlayListener
    /**
     * Passed with the text in setParameter; only its pause and completion callbacks do anything.
     */
    private var synthesizerListener: SynthesizerListener

    /**
     * Read-only view of audioData, used by AudioPlayerService and by the pause and resume checks
     * below.
     */
    val currentAudioData: AudioFloatBean?
        get() = audioData

    init {
        // 监听播放，暂停，播放完成等状态
        Mp3Player.getInstance().setPlayStateListener(object : MediaPlayStateListener {
            override fun onCompletion() {
                // Completion resets the state to 0 but keeps audioData, so startPlayback can play
                // the same item again.
                playState.setValue(0)
                BaseApplication.audioFloatPlaying = false
            }

            override fun pause() {
                playState.setValue(2)
                BaseApplication.audioFloatPlaying = false
                // Mp3 pause events are tagged type 2 with title and url, while TTS pause events
                // use type 1 with the news id.
                Monitor.getInstance().onEvent(
                    "audio_manager_pause",
                    Monitor.buildParams(
                        Pair("type", "2"),
                        Pair("title", audioData?.title),
                        Pair("url", audioData?.audioUrl)
                    )
                )
            }

            override fun start() {
                playState.setValue(1)
                BaseApplication.audioFloatPlaying = true
                // Starting audio pauses any video, so the two are not heard together.
                VideoPlayer.getInstance().pause()
            }

            override fun stop() {
                playState.setValue(0)
                BaseApplication.audioFloatPlaying = false
            }
        })

        // The TTS service is looked up by route path. If this returns null, play and startPlayback
        // repeat the lookup later.
        ttsPlayer =
            RouteServiceManager.provide(cn.com.elrotor.mobile.common.router.speech.ISpeechTtsPlayerService::class.java, "/speech/speechplayerservice")
        if (ttsPlayer != null) {
            val voicers = RouteServiceManager.provide(
                ISpeechTtsToolsService::class.java,
                "/speech/speechservice"
            ).getVoicers(BaseApplication.INSTANCE)
            // Takes the second entry of getVoicers, so that list needs at least two entries.
            ttsPlayer!!.playFile(voicers[1])
        }

        ttsListener = object : TtsPlayListener {
            override fun onPaused() {
                playState.setValue(2)
                BaseApplication.audioFloatPlaying = false
                Monitor.getInstance().onEvent(
                    "audio_manager_pause",
                    Monitor.buildParams(
                        Pair("type", "1"),
                        Pair("news_id", audioData?.id),
                        Pair("title", audioData?.title)
                    )
                )
            }

            override fun onStarted() {
                playState.setValue(1)
                BaseApplication.audioFloatPlaying = true
                VideoPlayer.getInstance().pause()
            }

            override fun onStopped() {
                playState.setValue(0)
                BaseApplication.audioFloatPlaying = false
            }

            override fun onResumed() {
                // A resume puts the state back to 1 and, like a start, pauses video.
                playState.setValue(1)
                BaseApplication.audioFloatPlaying = true
                //语音播放开始，暂停视频
                VideoPlayer.getInstance().pause()
            }
        }

        synthesizerListener = object : SynthesizerListener {
            override fun onSpeakBegin() {
            }

            override fun onBufferProgress(i: Int, i1: Int, i2: Int, s: String?) {

            }

            override fun onSpeakPaused() {
                val integer: Int? = playState.getValue()
                // Acts only when the state isn't already 2. If ttsListener.onPaused has set it
                // first, no second pause event is logged.
                if (integer == null || integer != 2) {
                    playState.setValue(2)
                    BaseApplication.audioFloatPlaying = false
                    Monitor.getInstance().onEvent(
                        "audio_manager_pause",
                        Monitor.buildParams(
                            Pair("type", "1"),
                            Pair("news_id", audioData?.id),
                            Pair("title", audioData?.title)
                        )
                    )
                }
            }

            override fun onSpeakResumed() {

            }

            override fun onSpeakProgress(i: Int, i1: Int, i2: Int) {
            }

            override fun onCompleted(speechError: SpeechError?) {
                // Finishing synthesis stops both engines through stopPlayback.
                this@AudioPlayerManager.stopPlayback()
            }

            override fun onEvent(i: Int, i1: Int, i2: Int, bundle: Bundle?) {

            }
        }
    }

    /**
     * TTS开始播放
     */
    private fun playWithTts(data: AudioFloatBean?) {
        // A null argument reuses the stored audioData; this is how startPlayback replays the
        // current item from state 0.
        if (data != null) {
            audioData = data
        }
        if (audioData != null) {
            // The state is reset to 0 before start; ttsListener.onStarted then moves it to 1.
            playState.setValue(0)
            val player: ISpeechTtsPlayerService? = ttsPlayer
            if (player != null) {
                // The spoken text is the title and content joined by a comma, e.g. title "A" and
                // content "B" give "A,B".
                player.setParameter(audioData!!.title + "," + audioData!!.content, synthesizerListener)
                player.setPlayListener(ttsListener)
                player.start()
                Monitor.getInstance().onEvent(
                    "audio_manager_play",
                    Monitor.buildParams(
                        Pair("type", "1"),
                        Pair("news_id", audioData?.id),
                        Pair("title", audioData?.title)
                    )
                )
            }
        } else {
            // Reached only when there is neither an argument nor a stored item.
            MyToast.show("获取数据失败")
        }
    }

    /**
     * mp3开始播放
     */
    private fun playWithMp3(data: AudioFloatBean) {
        // The mp3 path stores the item directly; playState changes only when Mp3Player calls the
        // listener's start.
        audioData = data
        Mp3Player.getInstance().play(data)
        Monitor.getInstance().onEvent(
            "audio_manager_play",
            Monitor.buildParams(
                Pair("type", "2"),
                Pair("title", audioData?.title),
                Pair("url", audioData?.audioUrl)
            )
        )
    }

    /**
     * 关闭语音播放器
     */
    fun closeAudio() {
        //先停止播放
        stopPlayback()
        val data: AudioFloatBean? = audioData
        if (data != null) {
            // The close event's fields depend on the item type: type 1 logs the news id, any other
            // type logs the url.
            if (data.type == 1) {
                Monitor.getInstance().onEvent(
                    "audio_manager_close",
                    Monitor.buildParams(
                        Pair("type", "1"),
                        Pair("news_id", data.id),
                        Pair("title", data.title)
                    )
                )
            } else {
                Monitor.getInstance().onEvent(
                    "audio_manager_close",
                    Monitor.buildParams(
                        Pair("type", "2"),
                        Pair("title", data.title),
                        Pair("url", data.audioUrl)
                    )
                )
            }
        }
        // With audioData cleared, pausePlayback, resumePlayback and startPlayback do nothing until
        // play is called again.
        audioData = null
    }

    /**
     * 暂停播放
     */
    fun pausePlayback() {
        if (currentAudioData != null) {
            //暂停的时候判断当前的播放状态
            val integer: Int? = playState.getValue()
            // Pauses only from state 1. The engine is chosen by the stored item's type, not by
            // which engine last reported.
            if (integer != null && integer == 1) {
                if (currentAudioData!!.type == 1) {
                    val player: ISpeechTtsPlayerService? = ttsPlayer
                    player?.pause()
                } else {
                    Mp3Player.getInstance().pause()
                }
            }
        }
    }

    /**
     * 恢复播放
     */
    fun resumePlayback() {
        if (currentAudioData != null) {
            //恢复的时候判断当前的播放状态
            val integer: Int? = playState.getValue()
            // Resumes only from state 2, using the same type-based choice of engine.
            if (integer != null && integer == 2) {
                if (currentAudioData!!.type == 1) {
                    val player: ISpeechTtsPlayerService? = ttsPlayer
                    player?.resume()
                } else {
                    Mp3Player.getInstance().resume()
                }
            }
        }
    }

    /**
     * 重新开始播放
     */
    fun startPlayback() {
        // For TTS items this works as a toggle: state 0 replays, 1 pauses, 2 resumes. For any
        // other type it stops TTS and calls playWithMp3 on the stored item again.
        val data: AudioFloatBean? = audioData
        if (data != null) {
            if (data.type == 1) {
                if (ttsPlayer == null) {
                    // The lookup is retried and the user is asked to try again; playback does not
                    // start on this call even if the lookup now succeeds.
                    ttsPlayer = RouteServiceManager.provide(
                            ISpeechTtsPlayerService::class.java,
                            "/speech/speechplayerservice"
                        )
                    MyToast.show("播放器初始化失败,请重试")
                } else {
                    val integer: Int? = playState.getValue()
                    if (integer == null || integer != 0) {
                        if (integer == null || integer != 1) {
                            if (integer != null && integer == 2) {
                                //恢复播放
                                ttsPlayer!!.resume()
                            }
                        } else {
                            //暂停播放
                            ttsPlayer!!.pause()
                        }
                    } else {
                        // 停止状态，重新播放
                        playWithTts(null)
                    }
                }
            } else {
                val ttsToolsService: ISpeechTtsPlayerService? = ttsPlayer
                ttsToolsService?.stop()
                playWithMp3(audioData!!)
            }
        }
    }

    /**
     * 开始播放
     */
    fun play(data: AudioFloatBean) {
        if (data.type == 1) {
            //t-tts 停止mp3播放
            Mp3Player.getInstance().stop()
            if (ttsPlayer == null) {
                // As in startPlayback, a missing service is looked up again and this call only
                // shows the retry toast.
                ttsPlayer = RouteServiceManager.provide(
                        ISpeechTtsPlayerService::class.java,
                        "/speech/speechplayerservice"
                    )
                MyToast.show("播放器初始化失败,请重试")
            } else {
                playWithTts(data)
            }
        } else {
            //t-mp3 停止tts播放
            val ttsToolsService: ISpeechTtsPlayerService? = ttsPlayer
            ttsToolsService?.stop()
            playWithMp3(data)
        }
    }

    /**
     * 停止播放
     */
    fun stopPlayback() {
        // Stops both engines whatever is active, which is why onCompleted and closeAudio can call
        // it without checking the type.
        val ttsToolsService: ISpeechTtsPlayerService? = ttsPlayer
        ttsToolsService?.stop()
        Mp3Player.getInstance().stop()
    }

    companion object {
        /**
         * Lazily created backing field for INSTANCE; playState below lives in the companion, so it
         * exists before and independently of the instance.
         */
        private var instance: AudioPlayerManager? = null

        // 播放状态：0 停止，1 播放中，2 暂停
        val playState: MutableLiveData<Int> = MutableLiveData<Int>(0)

        val INSTANCE: AudioPlayerManager
            get() {
                // Creation happens under a lock on the class object, so concurrent first calls
                // build only one manager.
                synchronized(AudioPlayerManager::class.java) {
                    if (instance == null) {
                        instance = AudioPlayerManager()
                    }
                }
                return instance!!
            }
    }
}
