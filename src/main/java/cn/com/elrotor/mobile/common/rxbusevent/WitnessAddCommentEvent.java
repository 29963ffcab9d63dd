/*
 * Event carrying a witness item id and a read-only playing flag that is false by default.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 目击新增评论事件
 */
public class WitnessAddCommentEvent {

    public String witnessId;
    private boolean playing;

    public boolean isPlaying() {
        return playing;
    }
}
