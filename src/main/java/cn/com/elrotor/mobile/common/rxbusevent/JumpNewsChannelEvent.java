/*
 * Immutable event carrying the id of the news channel to jump to, stored as passed.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 跳转到新闻频道事件
 */
public class JumpNewsChannelEvent {

    private String channelId;

    public JumpNewsChannelEvent(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelId() {
        return channelId;
    }
}
