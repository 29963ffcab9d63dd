/*
 * Drives text-to-speech playback of a list of news items and keeps a small player view in sync
 * with it. Taps on the view's center, left and right areas go through onClick, which either
 * synthesizes the current item or pauses, resumes or steps through the list. Synthesis first asks
 * a routed TTS tools service to prepare, then hands the text to the routed player service. The
 * player reports back through two listeners: the play listener moves playState between idle,
 * playing and paused and updates the cover, title, button and animation, while the synthesizer
 * listener advances when an item finishes. Playback changes are broadcast on RxBus as
 * AudioPlayEvent, and release stops the player, destroys it and unregisters from the bus.
 */
package cn.com.elrotor.mobile.wxhn.speech.audio;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.router.speech.ISpeechTtsPlayerService;
import cn.com.elrotor.mobile.common.router.speech.ISpeechTtsToolsService;
import cn.com.elrotor.mobile.common.router.speech.TtsCommonListener;
import cn.com.elrotor.mobile.common.router.speech.TtsPlayListener;
import cn.com.elrotor.mobile.common.router.speech.TtsVoicerChangedEvent;
import cn.com.elrotor.mobile.common.rxbusevent.AudioPlayEvent;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.wxhn.speech.TtsTools;
import cn.com.elrotor.mobile.wxhn.speech.audio.bean.TodayNews;
import cn.com.elrotor.mobile.wxhn.statistical.Monitor;

import com.evnedor.wxhn.activity.R;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;

import java.util.List;

public class SoundManager implements View.OnClickListener {
    private Context context;
    private View rootView;
    private SynthesizerListener synthesizerListener;
    private TtsPlayListener ttsPlayListener;
    private SoundAnimation animation;

    private ISpeechTtsPlayerService playerService;

    private ImageView coverImage;
    private TextView titleView;
    private ImageView playButton;

    /**
     * Holds one of stateIdle, statePlaying or statePaused; onClick and playAt branch on it, and it
     * changes only in initPlayer, startPlayback and the mTtsPlayListener callbacks.
     */
    private int playState = 0;
    /**
     * Index into newsList of the item being spoken; stopPlayback resets it to 0 when a player
     * service exists.
     */
    private int currentIndex = 0;
    private final int stateIdle = 0;
    private final int statePlaying = 1;
    private final int statePaused = 2;

    private List<TodayNews> newsList;


    /**
     * Both listeners are created before initPlayer so speakText can hand them to the player; index
     * becomes the item the first tap synthesizes, and registering on RxBus enables onVoicerChanged
     * until release.
     */
    public SoundManager(Context context, View rootView, List<TodayNews> newsList, int index) {
        this.context = context;
        this.rootView = rootView;
        this.newsList = newsList;
        this.currentIndex = index;

        synthesizerListener = new mSynthesizerListener();
        ttsPlayListener = new mTtsPlayListener();

        TtsTools.initSpeechSdk();

        initPlayer();
        RxBus.getInstance().register(this);
    }

    /**
     * The text and synthesizerListener are set and the play listener attached before start, so
     * completion and state callbacks reach this object for this item.
     */
    private void speakText(String content) {
        playerService.setParameter(content, synthesizerListener);
        // 作一些ui更新的操作
        playerService.setTtsPlayListener(this.ttsPlayListener);
        playerService.start();
    }

    private void initPlayer() {
        bindViews();

        animation = new SoundAnimation(rootView);

        // The router may return no player, so most later uses check playerService for null.
        playerService = RouteServiceManager.provide(ISpeechTtsPlayerService.class, "/speech/speechplayerservice");
        if (playerService != null) {
            playerService.init(context);
        }

        playState = stateIdle;
    }

    /**
     * Moves forward one item if one remains: with 3 items and currentIndex 1 it plays index 2,
     * while at index 2 it stops and resets the index to 0; the switch is tracked either way.
     */
    private void playNext() {
        animation.stopAnimation();

        if (currentIndex < newsList.size() - 1) {
            currentIndex++;
            playAt(currentIndex);
            RxBus.getInstance().post(new AudioPlayEvent(true));
        } else {
            stopPlayback();
        }

        Monitor.getInstance().trackEvent("audio_switch_next");

    }

    private void pausePlayback() {
        if (playerService != null)
            playerService.pause();
    }

    /**
     * Reached from onStarted once the player reports it has begun, so the animation and the
     * playing event follow the player's state.
     */
    private void startPlayback() {
        playState = statePlaying;
        animation.startAnimation();
        RxBus.getInstance().post(new AudioPlayEvent(true));
    }

    /**
     * Mirrors playNext: at index 0 it stops playback instead of wrapping to the last item.
     */
    private void playPrevious() {
        if (currentIndex > 0) {
            currentIndex--;
            playAt(currentIndex);
            RxBus.getInstance().post(new AudioPlayEvent(true));
        } else {
            stopPlayback();
        }

        Monitor.getInstance().trackEvent("audio_switch_last");

    }

    private void bindViews() {
        coverImage = rootView.findViewById(R.id.sound_play_img);
        playButton = rootView.findViewById(R.id.sound_play_bt_img);
        titleView = rootView.findViewById(R.id.sound_play_title);

        // The three click targets handled in onClick: center toggles, right goes forward, left
        // goes back.
        rootView.findViewById(R.id.sound_play_fl).setOnClickListener(this);
        rootView.findViewById(R.id.sound_play_right).setOnClickListener(this);
        rootView.findViewById(R.id.sound_play_left).setOnClickListener(this);
    }

    private void resumePlayback() {
        if (playerService != null)
            playerService.resume();
    }

    /**
     * playState is not changed here; it returns to idle only when the player reports onStopped.
     */
    public void stopPlayback() {
        if (playerService != null) {
            playerService.stop();
            currentIndex = 0;
        }
    }

    /**
     * Call once when the owning screen is done: stops, destroys the player and ends the RxBus
     * subscription.
     */
    public void release() {
        stopPlayback();
        playerService.destroy();
        RxBus.getInstance().unregister(this);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    @Override
    public void onClick(View v) {
        // While idle, every tap, left and right included, synthesizes the current item instead of
        // moving; for example, idle at index 2, a right tap plays item 2, not 3. While playing or
        // paused, the center pauses or resumes and the sides step.
        switch (v.getId()) {
            case R.id.sound_play_fl:
                if (playState == statePlaying)
                    pausePlayback();
                else if (playState == statePaused)
                    resumePlayback();
                else if (playState == stateIdle)
                    synthesizeAt(currentIndex);
                break;
            case R.id.sound_play_left:
                if (playState == stateIdle)
                    synthesizeAt(currentIndex);
                else
                    playPrevious();
                break;
            case R.id.sound_play_right:
                if (playState == stateIdle)
                    synthesizeAt(currentIndex);
                else
                    playNext();
                break;

        }

        // Runs after every handled tap, whichever branch was taken.
        CommonTools.onViewClicked(v);
    }

    /**
     * Receives voice change events from RxBus; a non-empty voicer is handed to the player's
     * playFile.
     */
    @Subscribe
    public void onVoicerChanged(TtsVoicerChangedEvent event) {
        if (playerService != null && !TextUtils.isEmpty(event.voicer))
            playerService.playFile(event.voicer);
    }

    /**
     * Swaps the list and index without starting or stopping playback; the change takes effect on
     * the next tap or playAt call.
     */
    public void updateNews(List<TodayNews> list, int index) {
        newsList = list;
        currentIndex = index;
    }

    /**
     * Speaks item index as its title, a comma and its content; index must lie within the list.
     * While idle it goes through synthesizeAt so TTS is prepared first, otherwise the text goes
     * straight to speakText.
     */
    public void playAt(int index) {
        if (newsList != null && newsList.size() > 0) {
            currentIndex = index;
            String content = newsList.get(index).getTitle() + "," + newsList.get(index).getContent();
            if (!TextUtils.isEmpty(content)) {
                animation.stopAnimation();
                if (playState == stateIdle)
                    synthesizeAt(index);
                else
                    speakText(content);
            }

            Monitor.getInstance().trackEvent("audio_play");

        }
    }

    /**
     * Looks up the TTS tools service and, once its onResult callback fires, gives the returned
     * file to the player and then speaks the captured text, so later list changes do not alter
     * what this call speaks.
     */
    public void synthesizeAt(final int index) {
        if (newsList != null && newsList.size() > 0) {
            currentIndex = index;
            final String content = newsList.get(index).getTitle() + "," + newsList.get(index).getContent();
            if (!TextUtils.isEmpty(content) && context != null) {
                final ISpeechTtsToolsService ttsToolsService = RouteServiceManager.provide(ISpeechTtsToolsService.class, "/speech/speechservice");
                ttsToolsService.initTts(context, new TtsCommonListener() {
                    @Override
                    public void onResult(String text, String file) {
                        playerService.playFile(file);
                        speakText(content);
                    }
                });
            }
        }
    }

    /**
     * Only onCompleted acts; the other SDK callbacks are left empty.
     */
    private class mSynthesizerListener implements SynthesizerListener {

        @Override
        public void onCompleted(SpeechError error) {
            // Codes strictly between 20000 and 30000 count as failures: 20001 and 20003 show a
            // network message, others show the SDK's description, and playback stops. Any other
            // completion, including a null error, moves on.
            if (error != null && error.getErrorCode() > 20000 && error.getErrorCode() < 30000) {
                if (error.getErrorCode() == 20001
                        || error.getErrorCode() == 20001
                        || error.getErrorCode() == 20003) {
                    MyToast.show(context, "网络连接不可用，请检查手机网络信号");
                } else {
                    MyToast.show(context, error.getErrorDescription());
                }

                stopPlayback();
            } else {
                // With 3 items, finishing index 1 plays index 2, while finishing index 2 stops
                // playback and resets the index to 0.
                if (newsList != null) {
                    if (currentIndex < newsList.size() - 1)
                        playNext();
                    else
                        stopPlayback();
                }
            }
        }

        @Override
        public void onSpeakBegin() {
        }

        @Override
        public void onSpeakPaused() {
        }

        @Override
        public void onSpeakResumed() {
        }

        @Override
        public void onBufferProgress(int progress, int beginPos, int endPos,
                                     String info) {
        }

        @Override
        public void onSpeakProgress(int progress, int beginPos, int endPos) {
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle bundle) {
        }
    }


    private class mTtsPlayListener implements TtsPlayListener {

        @Override
        public void onPaused() {
            // Pausing applies only from the playing state, so a pause report while idle or already
            // paused leaves the state and icon as they are.
            if (playState != SoundManager.this.statePlaying)
                return;
            animation.pauseAnimation();
            SoundManager.this.playState = SoundManager.this.statePaused;
            playButton.setImageResource(R.mipmap.icon_play);
            RxBus.getInstance().post(new AudioPlayEvent(false));
        }

        @Override
        public void onResumed() {
            animation.resumeAnimation();
            SoundManager.this.playState = SoundManager.this.statePlaying;
            playButton.setImageResource(R.mipmap.icon_pause);
            RxBus.getInstance().post(new AudioPlayEvent(true));
        }

        /**
         * Returns to idle and restores the empty view: blank title, default cover, play icon and
         * no animation.
         */
        @Override
        public void onStopped() {
            SoundManager.this.playState = SoundManager.this.stateIdle;
            titleView.setText("");
            coverImage.setImageResource(R.mipmap.icon_play_img);
            playButton.setImageResource(R.mipmap.icon_play);
            animation.stopAnimation();
            RxBus.getInstance().post(new AudioPlayEvent(false));
        }

        /**
         * Fills the title and cover from the current item, then startPlayback sets the state,
         * starts the animation and posts the playing event.
         */
        @Override
        public void onStarted() {
            SoundManager.this.playState = SoundManager.this.statePlaying;
            playButton.setImageResource(R.mipmap.icon_pause);
            titleView.setText(newsList.get(currentIndex).getTitle());
            if (newsList != null && newsList.size() > 0 && context != null) {
                CommonTools.loadImage(context, newsList.get(currentIndex).getPic(), coverImage, -1, -1);
            }
            startPlayback();
        }
    }


}
