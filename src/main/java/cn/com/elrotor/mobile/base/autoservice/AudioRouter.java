/*
 * Route path constants under "/audio/", namely "/audio/recorder" and "/audio/audioplayerservice";
 * the class cannot be instantiated.
 */
package cn.com.elrotor.mobile.base.autoservice;

public class AudioRouter {
    private static final String AUDIO = "/audio/";
    //音频录制
    public static final String AudioRecorderService = AUDIO + "recorder";

    // 音频播放
    public static final String AudioPlayerService = AUDIO + "audioplayerservice";


    private AudioRouter() {

    }
}
