/*
 * Event carrying whether media is now playing, taken from the constructor's isPlay.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

//mediaplay event
public class MediaPlayEvent {
    public boolean playing;

    public MediaPlayEvent(boolean isPlay) {
        this.playing = isPlay;
    }
}
