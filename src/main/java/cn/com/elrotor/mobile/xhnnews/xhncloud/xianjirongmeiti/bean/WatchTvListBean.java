/*
 * One live entry as read from the server, with every field starting as an empty string and only
 * getters exposed.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean;

import cn.com.elrotor.mobile.common.utils.NotProguard;

/**
 * 观看电视的一条直播：预告、直播中、回顾
 */
@NotProguard
public class WatchTvListBean {
    private String title = "";
    private String url = "";
    private String picurl = "";
    /**
     * 开始时间戳（秒），为空时用 livestartime
     */
    private String livestarts = "";
    private String livestartime = "";

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getPicurl() {
        return picurl;
    }

    public String getLivestarts() {
        return livestarts;
    }

    public String getLivestartime() {
        return livestartime;
    }
}
