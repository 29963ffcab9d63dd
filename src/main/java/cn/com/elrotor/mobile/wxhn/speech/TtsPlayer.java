/*
 * Speaks text of any length through the speech SDK's synthesizer by feeding it in pieces, and
 * reports playback to a play listener and over RxBus. Text set by setParameter or speakText is
 * read from textOffset. start speaks the next piece of at most bufferSize characters and advances
 * the offset. The private synthesizerListener calls start again on each completion until the text
 * is used up, and passes every other callback to the caller's listener. state is 0 after stop or
 * destroy, 1 after start or resume and 2 after pause. A caller sets the text, may call playFile to
 * choose a voice, then calls start.
 */
package cn.com.elrotor.mobile.wxhn.speech;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.common.router.speech.ISpeechTtsPlayerService;
import cn.com.elrotor.mobile.common.router.speech.TtsPlayListener;
import cn.com.elrotor.mobile.common.rxbusevent.TtsPlayEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

/**
 * The router can hand out this class as an ISpeechTtsPlayerService under this path.
 */
@Route(path = "/speech/speechplayerservice")
public class TtsPlayer implements ISpeechTtsPlayerService {

    private InitListener userInitListener;
    /**
     * Holds the caller's callbacks, set through setParameter. It may be null, and every forwarding
     * method checks for that.
     */
    private SynthesizerListener userSynthesizerListener;
    private String text;
    private int state;

    private TtsPlayListener playListener;
    //每次合成的最大文本长度
    private final int bufferSize = 2048;
    /**
     * Index in text where the next piece starts. It is reset to 0 whenever new text is set.
     */
    private int textOffset = 0;

    /**
     * Shows a toast when SDK setup fails, then passes the code on in every case to any listener
     * given to setInitListener.
     */
    private InitListener initListener =new InitListener() {
        @Override
        public void onInit(int code) {
            Log.d("TTS", "InitListener init() code = " + code);
            if (code != ErrorCode.SUCCESS) {
                Log.d("TTS", "TTS-初始化失败,错误码：" + code);
                Toast.makeText(BaseApplication.INSTANCE, "语音播报初始化失败", Toast.LENGTH_LONG)
                        .show();
            }
            if (userInitListener != null){
                userInitListener.onInit(code);
            }
        }
    };

    private SynthesizerListener synthesizerListener = new SynthesizerListener() {

        @Override
        public void onSpeakBegin() {
            if (userSynthesizerListener != null){
                userSynthesizerListener.onSpeakBegin();
            }
        }

        @Override
        public void onSpeakPaused() {
            if (userSynthesizerListener != null){
                userSynthesizerListener.onSpeakPaused();
            }
        }

        @Override
        public void onSpeakResumed() {
            if (userSynthesizerListener != null){
                userSynthesizerListener.onSpeakResumed();
            }
        }

        @Override
        public void onCompleted(SpeechError error) {
            // Chains the pieces. With 3000 characters, the first start ends at or before 2048,
            // this check sends the rest to start, and once textOffset reaches 3000 the caller's
            // onCompleted finally runs.
            if (textOffset < text.length() - 1) {
                start();
            } else {
                if (userSynthesizerListener != null){
                    userSynthesizerListener.onCompleted(error);
                }
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            if (userSynthesizerListener != null){
                userSynthesizerListener.onEvent(eventType,arg1,arg2,obj);
            }
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            if (userSynthesizerListener != null){
                userSynthesizerListener.onSpeakProgress(percent,beginPos,endPos);
            }
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
            if (userSynthesizerListener != null){
                userSynthesizerListener.onBufferProgress(percent,beginPos,endPos,info);
            }
        }

    };

    private SpeechSynthesizer synthesizer;
    private boolean speaking=false;

    private void markSpeaking(){
        if (!speaking){
            speaking=true;
        }
    }
    private void clearSpeaking(){
        if (speaking){
            speaking=false;
        }
    }

    /**
     * Loads the SDK utility and voice settings through TtsTools before the synthesizer is created
     * with the shared initListener.
     */
    public TtsPlayer() {
        // 加载声音配置项
        TtsTools.initSpeechSdk();
        // 初始化合成对象
        synthesizer = SpeechSynthesizer.createSynthesizer(BaseApplication.INSTANCE, initListener);

    }

    /**
     * playFile may replace this instance, so a reference taken earlier can point to an old
     * synthesizer.
     */
    public SpeechSynthesizer getSynthesizer(){
        return synthesizer;
    }

    public void setInitListener(InitListener initListener1){
        userInitListener = initListener1;
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void setPlayListener(TtsPlayListener listener) {
        playListener = listener;
    }

    @Override
    public void setParameter(String message, Object o) {
        // o must be a SynthesizerListener or null; TtsTools passes null for its sample sentence.
        text = message;
        userSynthesizerListener = (SynthesizerListener) o;
        textOffset = 0;
    }

    @Override
    public void destroy() {
        state = 0;
        unregisterNetworkReceiver();
        clearSpeaking();
        if (null != synthesizer) {
            synthesizer.destroy();
        }
    }

    @Override
    public void start() {
        if (null != synthesizer) {
            // Stops whatever is playing so the new piece starts fresh. When start is called from
            // onCompleted, the previous piece has already ended.
            synthesizer.stopSpeaking();
        }
        if (this.synthesizer == null) {
            Toast.makeText(BaseApplication.INSTANCE, "无法播报\n音频合成初始化失败", Toast.LENGTH_LONG).show();
            return;
        }
        int endOffset;
        // Example cut with textOffset 0 and 5000 characters: the first 2048 are examined and the
        // threshold is 2048*2/3 = 1365. A last full stop at index 1800 gives an end of 1801.
        // Otherwise a last comma at or after 1365 is used, and failing that the cut falls at 2048.
        // lastIndexOf returns -1 when the mark is absent, giving 0, which is below the threshold.
        if (text.length() - textOffset > bufferSize) {
            int newOffset = bufferSize;
            //以一定的长度切割文本
            String txt = text.substring(textOffset, textOffset + bufferSize);
            int i = txt.lastIndexOf("。") + 1;
            //尽量在句号或逗号处切分，使语句自然停顿
            if (i >= bufferSize * 2 / 3) {
                newOffset = i;
            } else {
                int i1 = txt.lastIndexOf("，") + 1;
                if (i1 >= bufferSize * 2 / 3) {
                    newOffset = i1;
                }
            }
            endOffset = textOffset + newOffset;

        } else {
            endOffset = text.length();
        }
        // Passing the private listener rather than the caller's lets onCompleted chain the next
        // piece.
        int code = this.synthesizer.startSpeaking(text.substring(textOffset, endOffset), synthesizerListener);
        if (code != ErrorCode.SUCCESS) {
            Toast.makeText(BaseApplication.INSTANCE, "语音播报失败,错误码: " + code, Toast.LENGTH_LONG).show();
        } else {
            // The offset moves only when the SDK accepts the piece. The steps below run either
            // way, so state becomes 1 and onStarted and a true event still go out.
            textOffset = endOffset;
        }
        // Both receiver helpers check isReciverRegister, so repeated starts register the receiver
        // only once.
        registerNetworkReceiver();
        markSpeaking();
        state = 1;
        if (null!=playListener){
            playListener.onStarted();
        }
        RxBus.getInstance().post(new TtsPlayEvent(true));
    }

    /**
     * Works like setParameter but keeps the current caller listener.
     */
    @Override
    public void speakText(String message) {
        text = message;
        textOffset = 0;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public void pause() {
        if (null != synthesizer) {
            synthesizer.pauseSpeaking();
        }
        state = 2;
        if (null!=playListener){
            playListener.onPaused();
        }
        RxBus.getInstance().post(new TtsPlayEvent(false));
    }

    /**
     * voicerName is a voice code, as taken from the voicer values array, not a display name. Any
     * active playback is stopped first, which sends onStopped and a false event, and a new
     * synthesizer is created before the parameters are applied.
     */
    @Override
    public void playFile(String voicerName) {
        if (null != synthesizer) {
            if (synthesizer.isSpeaking()) {
                stop();
            }
            synthesizer = SpeechSynthesizer.createSynthesizer(BaseApplication.INSTANCE, initListener);
        }

        // 清空参数
        if (null != synthesizer) {
            // Setting params to null drops any earlier parameters before this voice's set is
            // applied.
            synthesizer.setParameter("params", null);
            // 设置为云端合成引擎
            synthesizer.setParameter("engine_type", "cloud");
            // 设置在线合成发音人
            synthesizer.setParameter("voice_name", voicerName);
            //设置合成语速
            synthesizer.setParameter("speed", "50");
            //设置合成音调
            synthesizer.setParameter("pitch", "50");
            //设置合成音量
            synthesizer.setParameter("volume", "50");

            //设置播放器音频流类型
            synthesizer.setParameter("stream_type", "3");
            // 设置播放合成音频打断音乐播放
            synthesizer.setParameter("request_audio_focus", "true");
            // 设置音频保存格式和路径，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
            synthesizer.setParameter("audio_format", "wav");
            // The synthesized audio is also written as a wav file under external storage.
            synthesizer.setParameter("tts_audio_path", Environment.getExternalStorageDirectory() + "/msc/tts.wav");
        }
    }

    @Override
    public void resume() {
        synthesizer.resumeSpeaking();
        // Sets state back to 1 and posts a true event, matching start.
        state = 1;
        if (null!=playListener){
            playListener.onResumed();
        }
        RxBus.getInstance().post(new TtsPlayEvent(true));
    }

    @Override
    public void stop() {
        // The receiver is unregistered here, so it stays registered only between a start and the
        // next stop or destroy.
        unregisterNetworkReceiver();
        clearSpeaking();
        state = 0;
        if (null != synthesizer) {
            synthesizer.stopSpeaking();
        }
        if (null!=playListener){
            playListener.onStopped();
        }
        RxBus.getInstance().post(new TtsPlayEvent(false));
    }

    private BroadcastReceiver mNetworkReciver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (state != 1) {
            }
        }
    };
    /**
     * Android throws when unregistering a receiver that is not registered, so this flag keeps
     * register and unregister calls paired.
     */
    private boolean isReciverRegister = false;

    private void registerNetworkReceiver() {
        if (!isReciverRegister) {
            BaseApplication.INSTANCE.registerReceiver(this.mNetworkReciver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            isReciverRegister = true;
        }
    }

    private void unregisterNetworkReceiver() {
        if (isReciverRegister) {
            BaseApplication.INSTANCE.unregisterReceiver(this.mNetworkReciver);
            isReciverRegister = false;
        }
    }
}
