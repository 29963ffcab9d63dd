/*
 * Bottom-tab configuration read from JSON by Gson through @SerializedName keys, or built in code
 * through the full constructor. After creation it is read-only, with values exposed through
 * getters. shortVideo carries the short-drama entries for the tab.
 */
package cn.com.elrotor.mobile.common.beans;

import cn.com.elrotor.mobile.common.beans.xiangwen.ShortVideo;
import cn.com.elrotor.mobile.common.utils.NotProguard;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 底部标签(应用配置下发)
 */
@NotProguard
public class Tab {
    @SerializedName("icon_normal")
    private String iconNormal;
    @SerializedName("icon_selected")
    private String iconSelected;
    @SerializedName("flag")
    private String flag;
    @SerializedName("id")
    private String id;
    @SerializedName("is_h5")
    private boolean isH5;
    /**
     * Defaults to true, so a tab stays shown when is_show is missing, provided Gson builds the
     * object through the no-arg constructor.
     */
    @SerializedName("is_show")
    private boolean isShow = true;
    @SerializedName("url")
    private String url;
    @SerializedName("name")
    private String name;
    /**
     * 微短剧配置
     */
    @SerializedName("short_video")
    private List<ShortVideo> shortVideo;

    /**
     * Private no-arg constructor that Gson can call, which keeps field initialisers such as isShow
     * = true; outside code must use the full constructor.
     */
    private Tab() {
    }

    /**
     * Arguments are assigned in the order listed; the shortVideo list is stored as passed.
     */
    public Tab(String iconNormal, String iconSelected, String flag, String id, boolean isH5, boolean isShow, String url,
               String name, List<ShortVideo> shortVideo) {
        this.iconNormal = iconNormal;
        this.iconSelected = iconSelected;
        this.flag = flag;
        this.id = id;
        this.isH5 = isH5;
        this.isShow = isShow;
        this.url = url;
        this.name = name;
        this.shortVideo = shortVideo;
    }

    public String getIconNormal() {
        return iconNormal;
    }

    public String getIconSelected() {
        return iconSelected;
    }

    public String getFlag() {
        return flag;
    }

    public String getId() {
        return id;
    }

    public boolean isH5() {
        return isH5;
    }

    public boolean isShow() {
        return isShow;
    }

    public String getName() {
        return name;
    }

    public List<ShortVideo> getShortVideo() {
        return shortVideo;
    }
}
