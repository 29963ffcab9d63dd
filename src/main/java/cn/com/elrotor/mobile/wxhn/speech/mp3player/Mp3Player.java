/*
 * Plays one audio URL at a time through a single MediaPlayer held by a lazily created, app-wide
 * instance, reporting state changes to one listener. play always discards the previous player,
 * prepares asynchronously and starts playback in the prepared callback. pause and resume act only
 * after preparation has finished. stop, and any error, release the player and report stop.
 */
package cn.com.elrotor.mobile.wxhn.speech.mp3player;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

import cn.com.elrotor.mobile.base.autoservice.audiofloat.AudioFloatBean;
import cn.com.elrotor.mobile.base.widget.MyToast;

/**
 * mp3音频播放器（网络或本地音频地址）
 */
public class Mp3Player {
    private static Mp3Player instance;

    private MediaPlayer mediaPlayer;
    private MediaPlayStateListener playStateListener;
    /**
     * True only between the prepared callback and the next release. pause and resume check it
     * because start is not allowed before preparation completes.
     */
    private boolean prepared = false;

    private Mp3Player() {
    }

    public static synchronized Mp3Player getInstance() {
        if (instance == null) {
            instance = new Mp3Player();
        }
        return instance;
    }

    /**
     * Only one listener is kept. Setting another replaces it, and null silences all callbacks.
     */
    public void setPlayStateListener(MediaPlayStateListener listener) {
        this.playStateListener = listener;
    }

    /**
     * 播放音频，准备完成后开始
     */
    public void play(AudioFloatBean data) {
        // Releasing first keeps a single MediaPlayer alive even when play is called while another
        // clip is playing or still preparing.
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build());
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            mp.start();
            if (playStateListener != null) {
                playStateListener.start();
            }
        });
        // Completion does not release the player, so a later resume restarts the clip from the
        // beginning.
        mediaPlayer.setOnCompletionListener(mp -> {
            if (playStateListener != null) {
                playStateListener.onCompletion();
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            MyToast.show("音频播放失败");
            release();
            if (playStateListener != null) {
                playStateListener.stop();
            }
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        try {
            mediaPlayer.setDataSource(data.getAudioUrl());
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // A synchronous failure in setDataSource or prepareAsync gets the same handling as an
            // asynchronous error.
            MyToast.show("音频播放失败");
            release();
            if (playStateListener != null) {
                playStateListener.stop();
            }
        }
    }

    public void pause() {
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            if (playStateListener != null) {
                playStateListener.pause();
            }
        }
    }

    public void resume() {
        if (mediaPlayer != null && prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            if (playStateListener != null) {
                playStateListener.start();
            }
        }
    }

    public void stop() {
        // Without a player, stop does nothing and the listener is not told, so repeated stops
        // report only once.
        if (mediaPlayer != null) {
            release();
            if (playStateListener != null) {
                playStateListener.stop();
            }
        }
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }
}
