/*
 * Reads text aloud through an iFlytek SpeechSynthesizer, splitting long text into pieces of at
 * most 2048 characters. setText or setTextWithCallback stores the text and rewinds the offset,
 * setVoicer rebuilds and configures the synthesizer, and speakNext starts the next piece. When a
 * piece finishes, mTtsListener calls speakNext again until the text is used up, and only then
 * forwards completion to the caller's callback. Each start, resume, pause and stop updates
 * playState, notifies the TtsPlayListener and posts a TtsPlayEvent on RxBus. A connectivity
 * receiver is registered when playback starts and removed by stop or destroy.
 */
package cn.com.elrotor.mobile.speech;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.common.router.speech.ISpeechTtsPlayerService;
import cn.com.elrotor.mobile.common.router.speech.TtsPlayListener;
import cn.com.elrotor.mobile.common.rxbusevent.TtsPlayEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

/**
 * 播报工具类
 *
 */
@Route(path = "/speech/speechplayerservice")
public class TtsPlayer implements ISpeechTtsPlayerService {

    /**
     * Always the application context set in the constructor, so init(Context) has nothing to
     * store.
     */
    private Context mContext;
    /**
     * Created in the constructor and replaced by setVoicer; creation can yield null, which
     * speakNext and setVoicer check.
     */
    private SpeechSynthesizer mTtsSynthesizer;    //语音合成器

    // 引擎类型
    private String mEngineType = "cloud";

    private String mText;                            //要播报的文本
    /**
     * Index of the first character not yet handed to the synthesizer; it moves forward only when
     * startSpeaking succeeds.
     */
    private int mTextOffset = 0;                    //文本当前偏移量，用于长文本分段合成
    /**
     * Upper limit on the characters passed to one startSpeaking call.
     */
    private final int mTextBufferSize = 2048;        //合成文本长度
    private TtsPlayListener playListener;
    /**
     * Written by speakNext, resume, pause, stop and destroy, and read by getPlayState.
     */
    private int playState;

    //播报状态 stateStop 0, stateStart 1, statePause 2

    public TtsPlayer() {
        mContext = BaseApplication.INSTANCE;
        // Creates the SDK utility with the app id before the synthesizer below is created.
        TtsTools.initVoicers();
        // The outcome of creation arrives later through mTtsInitListener.
        this.mTtsSynthesizer = SpeechSynthesizer.createSynthesizer(mContext, this.mTtsInitListener);
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void destroy() {
        // Unlike stop, destroy clears the state without notifying the listener or posting an RxBus
        // event.
        playState = 0;
        unregisterNetworkReceiver();
        if (this.mTtsSynthesizer != null) {
            this.mTtsSynthesizer.destroy();
        }
    }

    @Override
    public void speakNext() {
        // Halts any current audio so the new piece does not overlap it.
        if (this.mTtsSynthesizer != null) this.mTtsSynthesizer.stopSpeaking();
        if (this.mTtsSynthesizer == null) {
            Toast.makeText(mContext, "无法播报\n音频合成初始化失败", Toast.LENGTH_LONG).show();
            return;
        }
        // Example: with 5000 characters at offset 0, 5000 > 2048, so the first 2048 are searched;
        // a last "。" at 1500 gives index 1501 and the piece ends at offset 1501.
        int offset = this.mTextOffset;
        if (this.mText.length() - mTextOffset > this.mTextBufferSize) {
            // 尽量在句号或逗号处断开，断点过早时按最大长度截断
            String subStr = mText.substring(this.mTextOffset, mTextOffset + this.mTextBufferSize);
            // lastIndexOf returns -1 when the mark is absent, which gives index 0; the +1 keeps
            // the mark inside this piece.
            int index = subStr.lastIndexOf("。") + 1;
            // The threshold is 2048*2/3 = 1365 in integer arithmetic. A "。" at 1000 gives 1001,
            // which is too early, so "，" is tried next, and if that is also too early the cut
            // falls at 2048.
            if (index < mTextBufferSize * 2 / 3) {
                index = subStr.lastIndexOf("，") + 1;
                if (index < mTextBufferSize * 2 / 3) {
                    index = mTextBufferSize;
                }
            }
            offset = mTextOffset + index;
        } else {
            // The rest fits in one call, so the piece runs to the end of the text.
            offset = this.mText.length();
        }
        int code = this.mTtsSynthesizer.startSpeaking(this.mText.substring(this.mTextOffset, offset), mTtsListener);
        // On failure the offset stays put, so the next speakNext retries the same piece.
        if (code != ErrorCode.SUCCESS) {
            Toast.makeText(mContext, "语音播报失败,错误码: " + code, Toast.LENGTH_LONG).show();
        } else {
            this.mTextOffset = offset;
        }
        // The flag inside registerNetworkReceiver stops repeated calls from registering twice.
        registerNetworkReceiver();
        playState = 1;
        if (this.playListener != null)
            this.playListener.onPlayStart();
        // true marks playback as active and false as inactive, matching pause and stop.
        RxBus.getDefault().post(new TtsPlayEvent(true));
    }

    @Override
    public void setVoicer(String voicer) {
        if (this.mTtsSynthesizer != null) {
            if (this.mTtsSynthesizer.isSpeaking()) {
                // stop also unregisters the receiver and notifies listeners before the synthesizer
                // is replaced.
                this.stop();
            }
            this.mTtsSynthesizer = SpeechSynthesizer.createSynthesizer(mContext, this.mTtsInitListener);
        }
        if (this.mTtsSynthesizer == null) {
            return;
        }
        // The same preference file that TtsTools uses for the voicer choice.
        SharedPreferences pref = mContext.getSharedPreferences("com.iflytek.setting", Activity.MODE_PRIVATE);
        //合成参数设置，详见《科大讯飞MSC API手册(Android)》SpeechSynthesizer 类
        //设置参数
        mTtsSynthesizer.setParameter(SpeechConstant.PARAMS, null);
        // mEngineType is "cloud" here, so the voicer, speed, pitch and volume are applied, each
        // defaulting to "50".
        if (mEngineType.equals(SpeechConstant.TYPE_CLOUD)) {
            //设置使用云端引擎
            mTtsSynthesizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
            //设置发音人
            mTtsSynthesizer.setParameter(SpeechConstant.VOICE_NAME, voicer);
            //设置合成语速
            mTtsSynthesizer.setParameter(SpeechConstant.SPEED, pref.getString("speed_preference", "50"));
            //设置合成音调
            mTtsSynthesizer.setParameter(SpeechConstant.PITCH, pref.getString("pitch_preference", "50"));
            //设置合成音量
            mTtsSynthesizer.setParameter(SpeechConstant.VOLUME, pref.getString("volume_preference", "50"));
        } else {
            //设置使用本地引擎
            mTtsSynthesizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_LOCAL);
            //设置发音人
            mTtsSynthesizer.setParameter(SpeechConstant.VOICE_NAME, "");
        }

        //设置播放器音频流类型
        mTtsSynthesizer.setParameter(SpeechConstant.STREAM_TYPE, pref.getString("stream_preference", "3"));
        // 设置播放合成音频打断音乐播放
        mTtsSynthesizer.setParameter(SpeechConstant.KEY_REQUEST_FOCUS, "true");

        // 设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        mTtsSynthesizer.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        // The synthesized audio is saved as wav under the external storage root.
        mTtsSynthesizer.setParameter(SpeechConstant.TTS_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/msc/tts.wav");
    }

    @Override
    public int getPlayState() {
        return playState;
    }

    @Override
    public void resume() {
        // Unlike pause and stop, this has no null check, so a synthesizer must already exist.
        this.mTtsSynthesizer.resumeSpeaking();
        playState = 1;
        if (this.playListener != null)
            this.playListener.onPlayResume();
        RxBus.getDefault().post(new TtsPlayEvent(true));
    }

    @Override
    public void pause() {
        if (this.mTtsSynthesizer != null) {
            this.mTtsSynthesizer.pauseSpeaking();
        }
        // The receiver stays registered while paused; only stop and destroy remove it.
        playState = 2;
        if (this.playListener != null)
            this.playListener.onPlayPause();
        RxBus.getDefault().post(new TtsPlayEvent(false));
    }

    @Override
    public void stop() {
        if (this.mTtsSynthesizer != null) {
            this.mTtsSynthesizer.stopSpeaking();
        }
        unregisterNetworkReceiver();
        playState = 0;
        if (this.playListener != null)
            this.playListener.onPlayStop();
        RxBus.getDefault().post(new TtsPlayEvent(false));
    }

    @Override
    public void setPlayListener(TtsPlayListener listener) {
        this.playListener = listener;
    }

    @Override
    public void setText(String text) {
        // The offset is rewound so the next speakNext starts from the first character;
        // mTtsCallback keeps its earlier value.
        this.mText = text;
        this.mTextOffset = 0;
    }

    /**
     * On failure it shows a toast, and in every case it passes the code to mInitCallback when one
     * is set.
     */
    private InitListener mTtsInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            Log.d("TTS", "InitListener init() code = " + code);
            if (code != ErrorCode.SUCCESS) {
                Log.d("TTS", "TTS-初始化失败,错误码：" + code);
                Toast.makeText(mContext, "语音播报初始化失败", Toast.LENGTH_LONG).show();
            }
            if (mInitCallback != null) {
                mInitCallback.onInit(code);
            }
        }
    };

    /**
     * Forwards each synthesizer event to mTtsCallback when set, so per-piece events such as
     * onSpeakBegin repeat for every piece.
     */
    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
            if (mTtsCallback != null) {
                mTtsCallback.onSpeakBegin();
            }
        }

        @Override
        public void onSpeakPaused() {
            if (mTtsCallback != null) {
                mTtsCallback.onSpeakPaused();
            }
        }

        @Override
        public void onSpeakResumed() {
            if (mTtsCallback != null) {
                mTtsCallback.onSpeakResumed();
            }
        }

        @Override
        public void onBufferProgress(int progress, int beginPos, int endPos, String info) {
            if (mTtsCallback != null) {
                mTtsCallback.onBufferProgress(progress, beginPos, endPos, info);
            }
        }

        @Override
        public void onSpeakProgress(int progress, int beginPos, int endPos) {
            if (mTtsCallback != null) {
                mTtsCallback.onSpeakProgress(progress, beginPos, endPos);
            }
        }

        // Example: for 5000 characters the pieces end at offsets up to 5000; once the offset is no
        // longer below 4999, completion, with any error, goes to the caller once. Until then the
        // next piece starts whether or not error is set.
        @Override
        public void onCompleted(SpeechError error) {
            // 长文本还有剩余时继续合成下一段
            if (mTextOffset < mText.length() - 1) {
                speakNext();
            } else {
                if (mTtsCallback != null) {
                    mTtsCallback.onCompleted(error);
                }
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle bundle) {
            if (mTtsCallback != null) {
                mTtsCallback.onEvent(eventType, arg1, arg2, bundle);
            }
        }
    };

    private BroadcastReceiver mNetworkReciver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (playState != 1) {
            }
        }
    };
    /**
     * Tracks registration so that unregisterReceiver is only called on a registered receiver,
     * which Android otherwise rejects with an exception.
     */
    private boolean isReciverRegister = false;

    private void registerNetworkReceiver() {
        if (!isReciverRegister) {
            this.mContext.registerReceiver(this.mNetworkReciver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            isReciverRegister = true;
        }
    }

    private void unregisterNetworkReceiver() {
        if (isReciverRegister) {
            this.mContext.unregisterReceiver(this.mNetworkReciver);
            isReciverRegister = false;
        }
    }

    /**
     * Set only through setTextWithCallback and may be null; every forwarding method checks it.
     */
    private SynthesizerListener mTtsCallback;
    private InitListener mInitCallback;

    public void setInitListener(InitListener listener) {
        this.mInitCallback = listener;
    }

    /**
     * setVoicer replaces the synthesizer, so a reference taken earlier can point to an old
     * instance.
     */
    public SpeechSynthesizer getSynthesizer() {
        return this.mTtsSynthesizer;
    }

    @Override
    public void setTextWithCallback(String text, Object callback) {
        this.mText = text;
        // Accepts null; a non-null value must be a SynthesizerListener or the cast throws
        // ClassCastException.
        this.mTtsCallback = (SynthesizerListener) callback;
        this.mTextOffset = 0;
    }
}
