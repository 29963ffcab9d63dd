/*
 * Plays a list of news items aloud through a routed TTS player service and keeps the panel's
 * buttons, title, cover image, animation and notification in step with playback. Clicks and list
 * selection go through playWithTts, playAt, playNext or playLast, which hand the title plus
 * content text to the player. The player reports back through two listeners: the TtsPlayListener
 * callbacks own the playState changes and UI updates, and the synthesizer's onCompleted either
 * moves to the next item or stops. AudioPlayEvent posts on RxBus announce playing or paused, and
 * the instance itself stays registered on RxBus for voice changes until release.
 */
package cn.com.elrotor.mobile.speech.audio;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.mobile.base.umeng.Monitor;
import cn.com.elrotor.mobile.base.util.CircleTransform;
import cn.com.elrotor.mobile.base.util.CommonTools;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.common.router.speech.ISpeechTtsPlayerService;
import cn.com.elrotor.mobile.common.router.speech.ISpeechTtsToolsService;
import cn.com.elrotor.mobile.common.router.speech.TtsCommonListener;
import cn.com.elrotor.mobile.common.router.speech.TtsPlayListener;
import cn.com.elrotor.mobile.common.router.speech.TtsVoicerChangedEvent;
import cn.com.elrotor.mobile.common.rxbusevent.AudioPlayEvent;
import cn.com.elrotor.mobile.speech.R;
import cn.com.elrotor.mobile.wxhn.speech.TtsTools;
import cn.com.elrotor.mobile.wxhn.speech.audio.bean.TodayNews;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;

import java.util.List;

public class SoundManager implements View.OnClickListener {


    /**
     * Holds STATE_IDLE, STATE_PLAYING or STATE_PAUSED; set by init, startPlaying and the player
     * listener callbacks, never by the click handlers.
     */
    private int playState = 0;
    /**
     * Index into newsList of the item playing or about to play; stop resets it to 0 when a player
     * service exists.
     */
    private int currentIndex = 0;
    private final int STATE_IDLE = 0;
    private final int STATE_PLAYING = 1;
    private final int STATE_PAUSED = 2;

    private ISpeechTtsPlayerService playerService;
    private SynthesizerListener synthesizerListener;
    private TtsPlayListener ttsPlayListener;

    private SoundAnimation animation;
    private SoundNotifyMannager notifyManager;

    private ImageView playImg;
    private ImageView playBtImg;
    private TextView titleView;
    private View rootView;

    private Context context;
    private List<TodayNews> newsList;

    /**
     * The listeners and notification manager are created before init, so they exist before any
     * click can start playback.
     */
    public SoundManager(Context context, View rootView, List<TodayNews> list, int currentIndex) {
        this.context = context;
        this.rootView = rootView;
        this.newsList = list;
        this.currentIndex = currentIndex;
        synthesizerListener = new mSynthesizerListener();
        ttsPlayListener = new mTtsPlayListener();
        notifyManager = new SoundNotifyMannager(this.context, this);
        TtsTools.initSpeechSdk();
        init();
        RxBus.getDefault().register(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // pause and resume only ask the service; the visible state changes later in
        // mTtsPlayListener.
        if (id == R.id.sound_play_fl) { // 播放、暂停
            if (playState == STATE_PLAYING) {
                pause();
            } else if (playState == STATE_PAUSED) {
                resume();
            } else if (playState == STATE_IDLE) {
                 playWithTts(currentIndex);
            }
        } else if(id == R.id.sound_play_left){
            // 0 is STATE_IDLE: from idle the side buttons start the current item instead of
            // moving, so the first tap never skips an item.
            if(playState == 0)
                playWithTts(currentIndex);
            else
                playLast();

        } else if(id == R.id.sound_play_right){
            if(playState == 0)
                playWithTts(currentIndex);
            else
                playNext();
        }
        CommonTools.setEnableDelay(view);
    }

    /**
     * 初始化方法
     */
    private void init(){
        bindViews();
        animation = new SoundAnimation(rootView);
        // The service is resolved by route path and can be null, in which case stop, pause and
        // resume do nothing.
        playerService = RouteServiceManager.provide(ISpeechTtsPlayerService.class, "/speech/speechplayerservice");
        if (playerService != null) {
            playerService.init(context);
        }
        // Starting idle makes the first playAt go through playWithTts, which initialises TTS.
        playState = STATE_IDLE;
    }

    private void bindViews(){
        playImg = rootView.findViewById(R.id.sound_play_img);
        playBtImg = rootView.findViewById(R.id.sound_play_bt_img);
        titleView = rootView.findViewById(R.id.sound_play_title);
        rootView.findViewById(R.id.sound_play_fl).setOnClickListener(this);
        rootView.findViewById(R.id.sound_play_right).setOnClickListener(this);
        rootView.findViewById(R.id.sound_play_left).setOnClickListener(this);
    }


    public int getCurrentIndex(){
        return currentIndex;
    }
    /**
     * 停止播放
     */
    public void stop() {
        // Only asks the service to stop; playState and the UI are reset in onStopped when the
        // player reports it.
        if (playerService != null) {
            playerService.stop();
            currentIndex = 0;
        }
    }

    private void playNext(){
        // The animation is ended so the next item's onStarted can restart it from the beginning.
        animation.end();
        // No wrap-around: with 5 items at index 4, playback stops instead of returning to index 0.
        if(currentIndex < newsList.size() - 1){
            currentIndex ++;
            playAt(currentIndex);
            RxBus.getDefault().post(new AudioPlayEvent(true));
        } else {
            stop();
        }
        Monitor.instance().onEvent("audio_switch_next");
    }


    private void playLast(){
        // At index 0, going back stops playback rather than jumping to the last item.
        if(currentIndex > 0){
            currentIndex --;
            playAt(currentIndex);;
            RxBus.getDefault().post(new AudioPlayEvent(true));
        }else {
            stop();
        }
        Monitor.instance().onEvent("audio_switch_last");
    }

    /**
     * 开始播放
     */
    private void startPlaying(){
        playState = STATE_PLAYING;
        animation.start();
        // Reached only through onStarted, so the notification always names the item that actually
        // began.
        notifyManager.show(newsList.get(currentIndex).getTitle(), newsList.get(currentIndex).getPic());
        RxBus.getDefault().post(new AudioPlayEvent(true));
    }

    private void pause() {
        if (playerService != null) {
            playerService.pause();
        }
    }

    private void resume() {
        if (playerService != null) {
            playerService.resume();
        }
    }

    /**
     * 获取发音人后使用TTS播放
     *
     * @param currentIndex 当前索引
     */
    public void playWithTts(int currentIndex) {
        // A null or empty list returns silently; otherwise currentIndex must lie inside the list.
        if (newsList == null || newsList.size() <= 0) {
            return;
        }
        String title = newsList.get(currentIndex).getTitle();
        String content = newsList.get(currentIndex).getContent();
        final String playContent = title + "," + content;
        this.currentIndex = currentIndex;
        if (!TextUtils.isEmpty(playContent) && context != null) {
            // The tools service initialises TTS and returns a voicer value in onResult; that value
            // goes to playFile before the text is spoken.
            RouteServiceManager.provide(ISpeechTtsToolsService.class, "/speech/speechservice").initTts(context, new TtsCommonListener() {
                @Override
                public void onResult(String name, String value) {
                    playerService.playFile(value);
                    speak(playContent);
                }
            });
        }
    }

    private void speak(String playContent) {
        // The parameters and play listener are set before start, so this utterance's callbacks
        // reach this manager.
        playerService.setParameter(playContent, synthesizerListener);
        playerService.setPlayListener(ttsPlayListener);
        playerService.start();
    }

    /**
     * 设置播放列表
     * @param newsList
     * @param currentIndex
     */
    public void setNews(List<TodayNews> newsList, int currentIndex){
        // Only swaps the list and index; nothing plays until playAt or a click.
        this.newsList = newsList;
        this.currentIndex = currentIndex;
    }


    /**
     * 新闻列表播放
     * @param currentIndex
     */
    public void playAt(int currentIndex){
        if (newsList == null || newsList.size() <= 0) {
            return;
        }
        this.currentIndex = currentIndex;
        String title = newsList.get(currentIndex).getTitle();
        String content = newsList.get(currentIndex).getContent();
        final String playContent = title + "," + content;
        if(!TextUtils.isEmpty(playContent)){
            animation.end();
            // From idle, playback goes through playWithTts so TTS is initialised first; otherwise
            // the new text is spoken directly on the running player.
            if(playState == STATE_IDLE ){
                playWithTts(currentIndex);
            }else {
                speak(playContent);
            }
        }
        Monitor.instance().onEvent("audio_play");
    }

    /**
     * 释放资源
     */
    public void release(){
        // Stops playback before destroying the service and notification, then drops the RxBus
        // registration made in the constructor.
        stop();
        playerService.destroy();
        notifyManager.destroy();
        RxBus.getDefault().unRegister(this);
    }

    private class mSynthesizerListener implements SynthesizerListener{

        @Override
        public void onSpeakBegin() {
            //开始播放
        }
        @Override
        public void onSpeakPaused() {
        }
        @Override
        public void onSpeakResumed() {
        }

        @Override
        public void onSpeakProgress(int i, int i1, int i2) {
        }

        @Override
        public void onBufferProgress(int i, int i1, int i2, String s) {
        }

        @Override
        public void onCompleted(SpeechError speechError) {
            // Codes strictly between 20000 and 30000 show a toast and stop playback. 20001, 20002
            // and 20003 get a fixed network message, and other codes get the SDK's description. A
            // null error, or a code outside that range, counts as normal completion.
            if (speechError != null && speechError.getErrorCode() > 20000 && speechError.getErrorCode() < 30000) {
                if (speechError.getErrorCode() == 20001 || speechError.getErrorCode() == 20002 || speechError.getErrorCode() == 20003) {
                    MyToast.show(context, "网络连接不可用，请检查手机网络信号");
                } else {
                    MyToast.show(context, speechError.getErrorDescription());
                }
                stop();
            } else {
                if (newsList != null) {
                    // Example: with 3 items, finishing index 1 plays index 2, and finishing index
                    // 2 stops.
                    if (currentIndex < newsList.size() - 1) {
                        playNext();
                    }else {
                        stop();
                    }
                }
            }
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {
        }
    }


    private class mTtsPlayListener implements TtsPlayListener{

        @Override
        public void onPaused() {
            // A pause report while idle or already paused changes nothing.
            if (playState != STATE_PLAYING) return;
            animation.pause();
            playState = STATE_PAUSED;
            playBtImg.setImageResource(R.mipmap.icon_play);
            RxBus.getDefault().post(new AudioPlayEvent(false));
        }

        @Override
        public void onResumed() {
            // Unlike onPaused, this has no state guard, so any resume report sets the state to
            // playing.
            animation.resume();
            playState = STATE_PLAYING;
            playBtImg.setImageResource(R.mipmap.icon_pause);
            RxBus.getDefault().post(new AudioPlayEvent(true));
        }

        @Override
        public void onStarted() {
            // Sets the pause icon, title and round cover for the current index, then startPlaying
            // starts the animation, shows the notification and posts the playing event.
            playState = STATE_PLAYING;
            playBtImg.setImageResource(R.mipmap.icon_pause);
            titleView.setText(newsList.get(currentIndex).getTitle());
            if (newsList != null && newsList.size() > 0 && context != null) {
                CommonTools.loadImage(context, newsList.get(currentIndex).getPic(), playImg, -1, -1, new CircleTransform(context));
            }
            startPlaying();
        }

        @Override
        public void onStopped() {
            // Returns to idle: clears the title, restores the placeholder image and play icon, and
            // removes the notification.
            playState = STATE_IDLE;
            titleView.setText("");
            playImg.setImageResource(R.mipmap.icon_play_img);
            playBtImg.setImageResource(R.mipmap.icon_play);
            animation.end();
            notifyManager.cancel();
            RxBus.getDefault().post(new AudioPlayEvent(false));
        }
    }

    @Subscribe
    public void onVoicerChanged(TtsVoicerChangedEvent event) {
        // A new voicer goes to playFile, the same call playWithTts makes with the voicer from
        // onResult; an empty name is ignored.
        if (playerService != null && !TextUtils.isEmpty(event.voicer)) {
            playerService.playFile(event.voicer);
        }
    }
}
