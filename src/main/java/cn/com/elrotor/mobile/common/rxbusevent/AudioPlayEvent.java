/*
 * Event carrying whether audio is now playing.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

//audioplay event
public class AudioPlayEvent {
    public boolean playing;

    public AudioPlayEvent(boolean playing) {
        this.playing = playing;
    }
}
