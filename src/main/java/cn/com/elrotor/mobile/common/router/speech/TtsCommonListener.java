/*
 * Implementers supply only onResult; the two default callbacks forward their name and code pair to
 * it unchanged unless they are overridden.
 */
package cn.com.elrotor.mobile.common.router.speech;

/**
 * 语音合成通用回调：播报员切换、检测结果都回调到 onResult
 */
public interface TtsCommonListener {

    void onResult(String name, String value);

    default void onVoicerChanged(String voicerName, String voicerCode) {
        onResult(voicerName, voicerCode);
    }

    default void onVoicerChecked(String voicerName, String voicer) {
        onResult(voicerName, voicer);
    }
}
