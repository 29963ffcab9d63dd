/*
 * Event carrying updated account profile fields: id, name, avatar, description, background image,
 * and total and supports values kept as strings. The values are stored exactly as passed, so any
 * of them may be null.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 本客账号信息更新事件
 */
public class BenkeUpdateEvent {

    public String accountId;
    public String accountName;
    public String avatar;
    public String desc;
    public String bgimage;
    public String total;
    public String supports;

    public BenkeUpdateEvent(String accountId, String accountName, String avatar, String desc, String bgimage, String total, String supports) {
        this.accountId = accountId;
        this.accountName = accountName;
        this.avatar = avatar;
        this.desc = desc;
        this.bgimage = bgimage;
        this.total = total;
        this.supports = supports;
    }
}
