/*
 * Holds the route path "/audiorecord/recorder"; the private constructor blocks instantiation.
 */
package cn.com.elrotor.mobile.base.autoservice;

public class AudioRecordRouter {
    private static final String AUDIO = "/audiorecord/";
    //音频录制
    public static final String AudioRecorderService = AUDIO + "recorder";//录音

    private AudioRecordRouter() {

    }
}
