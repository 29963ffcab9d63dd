/*
 * Gson model of live info inside a carousel item. livestatus stays a string such as "2", so
 * compare it as text; url holds the stream address.
 */
package cn.com.elrotor.mobile.common.beans;

import cn.com.elrotor.mobile.common.utils.NotProguard;

import com.google.gson.annotations.SerializedName;

/**
 * 轮播图里的直播信息
 */
@NotProguard
public class LivePackage {
    /**
     * 1 直播预告 2 直播中 3 直播回顾
     */
    @SerializedName("livestatus")
    private String livestatus;
    /** 直播流地址 */
    public String url;

    public String getLivestatus() {
        return livestatus;
    }
}
