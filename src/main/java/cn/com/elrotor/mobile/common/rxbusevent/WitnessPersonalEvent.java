/*
 * Event carrying a user's id, name and avatar for a personal page, plus whether that user is the
 * current user.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 目击个人页事件
 */
public class WitnessPersonalEvent {

    public String userId;
    public String userName;
    public String avatar;
    public boolean isSelf;

    public WitnessPersonalEvent(String userId, String userName, String avatar, boolean isSelf) {
        this.userId = userId;
        this.userName = userName;
        this.avatar = avatar;
        this.isSelf = isSelf;
    }
}
