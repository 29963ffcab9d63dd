/*
 * Event carrying whether video is playing. Building one with true also pauses audio, by looking up
 * the audio player service through the route manager.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

import cn.com.elrotor.mobile.base.autoservice.audiofloat.IAudioPlayerService;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;

/**
 * 视频播放状态rxbus，播放时暂停音频
 */
public class VideoPlayStatusEvent {

    public boolean playing;

    public VideoPlayStatusEvent(boolean isPlay) {
        this.playing = isPlay;
        // The pause runs in the constructor, so it happens when the event is created, even if the
        // event is never posted.
        if (isPlay) {
            // Same path lookup as VideoPlayEvent; a null result skips the pause.
            final IAudioPlayerService service = RouteServiceManager.provide(IAudioPlayerService.class, "/audio/audioplayerservice");
            if (service != null) {
                service.pause();
            }
        }
    }
}
