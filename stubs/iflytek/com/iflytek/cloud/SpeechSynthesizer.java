// Stand-in for iFlytek MSC (com.iflytek.cloud, closed cloud SDK, not served): the cloud speech synthesizer.
// It "speaks" by time: every character of the text takes iflytek.ms.per.char ms (system property, default 150) on
// the main looper, reporting begin, buffer/speak progress by the text position, pause/resume and completion through
// the SynthesizerListener; with tts_audio_path set it writes the sound (silence as long as the speech) as a WAV file.
// Without a network connection the engine reports ERROR_NO_NETWORK as the real cloud engine does.
package com.iflytek.cloud;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    private static final int SAMPLE_RATE = 8000;
    private static final int TICK_CHARS = 10;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private boolean destroyed;

    private String text;
    private SynthesizerListener listener;
    private int position;
    private boolean speaking;
    private boolean paused;

    private SpeechSynthesizer(Context context) {
        this.context = context.getApplicationContext();
    }

    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        final SpeechSynthesizer synthesizer = new SpeechSynthesizer(context);
        final int code = SpeechUtility.getUtility() != null ? ErrorCode.SUCCESS : ErrorCode.ERROR_ENGINE_INIT_FAIL;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInit(code));
        }
        return synthesizer;
    }

    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            params.clear();
        } else {
            params.put(key, value);
        }
        return true;
    }

    public String getParameter(String key) {
        return params.get(key);
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        if (destroyed || SpeechUtility.getUtility() == null) {
            return ErrorCode.ERROR_ENGINE_INIT_FAIL;
        }
        if (text == null || text.isEmpty()) {
            return ErrorCode.ERROR_EMPTY_UTTERANCE;
        }
        stopSpeaking();
        this.text = text;
        this.listener = listener;
        this.position = 0;
        this.speaking = true;
        this.paused = false;
        if (!networkAvailable()) {
            handler.post(() -> finish(new SpeechError(ErrorCode.ERROR_NO_NETWORK, "网络连接不可用")));
            return ErrorCode.SUCCESS;
        }
        writeAudio(text.length());
        handler.post(() -> {
            if (listener != null) {
                // Buffering is reported as 100% in one call here, while the iFlytek engine reports
                // it rising as the text is synthesized.
                listener.onBufferProgress(100, 0, text.length(), null);
                listener.onSpeakBegin();
            }
            handler.postDelayed(tick, msPerChar() * Math.min(TICK_CHARS, text.length()));
        });
        return ErrorCode.SUCCESS;
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!speaking || paused) {
                return;
            }
            int begin = position;
            position = Math.min(text.length(), position + TICK_CHARS);
            if (listener != null) {
                listener.onSpeakProgress(position * 100 / text.length(), begin, position);
            }
            if (position >= text.length()) {
                finish(null);
            } else {
                handler.postDelayed(this, msPerChar() * Math.min(TICK_CHARS, text.length() - position));
            }
        }
    };

    private void finish(SpeechError error) {
        speaking = false;
        SynthesizerListener l = listener;
        listener = null;
        if (l != null) {
            l.onCompleted(error);
        }
    }

    public void pauseSpeaking() {
        if (speaking && !paused) {
            paused = true;
            handler.removeCallbacks(tick);
            if (listener != null) {
                listener.onSpeakPaused();
            }
        }
    }

    public void resumeSpeaking() {
        if (speaking && paused) {
            paused = false;
            if (listener != null) {
                listener.onSpeakResumed();
            }
            handler.postDelayed(tick, msPerChar() * Math.min(TICK_CHARS, text.length() - position));
        }
    }

    public void stopSpeaking() {
        handler.removeCallbacksAndMessages(null);
        speaking = false;
        paused = false;
        listener = null;
    }

    public boolean isSpeaking() {
        return speaking;
    }

    public boolean destroy() {
        stopSpeaking();
        destroyed = true;
        return true;
    }

    private static long msPerChar() {
        return Long.getLong("iflytek.ms.per.char", 150L);
    }

    private boolean networkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** 合成音频保存到 tts_audio_path：与朗读时长相同的静音 (8kHz 16bit mono wav) */
    private void writeAudio(int chars) {
        String path = params.get("tts_audio_path");
        if (path == null) {
            return;
        }
        int dataLength = (int) (SAMPLE_RATE * 2L * chars * msPerChar() / 1000);
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            byte[] header = new byte[44];
            writeString(header, 0, "RIFF");
            writeInt(header, 4, 36 + dataLength);
            writeString(header, 8, "WAVEfmt ");
            writeInt(header, 16, 16);
            header[20] = 1;
            header[22] = 1;
            writeInt(header, 24, SAMPLE_RATE);
            writeInt(header, 28, SAMPLE_RATE * 2);
            header[32] = 2;
            header[34] = 16;
            writeString(header, 36, "data");
            writeInt(header, 40, dataLength);
            out.write(header);
            byte[] silence = new byte[8192];
            for (int left = dataLength; left > 0; left -= silence.length) {
                out.write(silence, 0, Math.min(left, silence.length));
            }
        } catch (IOException ignored) {
            // 与SDK相同：保存失败不影响播放
        }
    }

    private static void writeString(byte[] b, int at, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[at + i] = (byte) s.charAt(i);
        }
    }

    private static void writeInt(byte[] b, int at, int v) {
        for (int i = 0; i < 4; i++) {
            b[at + i] = (byte) (v >> (8 * i));
        }
    }
}
