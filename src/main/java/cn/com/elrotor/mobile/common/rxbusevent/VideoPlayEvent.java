/*
 * Event that marks a video start (true) or end (false). Building one with true also pauses audio,
 * by looking up the audio player service through the route manager.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

import cn.com.elrotor.mobile.base.autoservice.audiofloat.IAudioPlayerService;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;

/**
 * 视频播放rxbus，开始播放时暂停音频
 */
public class VideoPlayEvent {

    public boolean beginOrEnd;

    public VideoPlayEvent(boolean beginOrEnd) {
        this.beginOrEnd = beginOrEnd;
        // Only a start pauses audio; an end event leaves audio playback alone.
        if (beginOrEnd) {
            // Lookup by the /audio/audioplayerservice path; the null check covers the case where
            // no service is returned, and then nothing is paused.
            final IAudioPlayerService service = RouteServiceManager.provide(IAudioPlayerService.class, "/audio/audioplayerservice");
            if (service != null) {
                service.pause();
            }
        }
    }
}
