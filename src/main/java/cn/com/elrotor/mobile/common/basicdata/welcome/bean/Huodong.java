/*
 * Gson model of the home-page promotion, with one entry for the large popup and one for the small
 * floating image. Either entry stays null when its key is absent. Inside each entry, the strings
 * and the router object map one-to-one onto the JSON keys named in @SerializedName.
 */
package cn.com.elrotor.mobile.common.basicdata.welcome.bean;

import cn.com.elrotor.mobile.base.customview.BaseRouter;
import cn.com.elrotor.mobile.common.utils.NotProguard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 首页活动：大图弹窗和小图悬浮
 */
@NotProguard
public class Huodong {
    @Expose
    @SerializedName("big")
    public HuodongBean big;
    @Expose
    @SerializedName("small")
    public HuodongBean small;

    @NotProguard
    public static class HuodongBean {
        /**
         * The field keeps the server's upper-case key ID, and getID returns it unchanged.
         */
        @Expose
        @SerializedName("ID")
        public String ID;
        @Expose
        @SerializedName("pic")
        public String pic;
        @Expose
        @SerializedName("url")
        public String url;
        // 每次进入都弹出：1
        @Expose
        @SerializedName("is_alert")
        public String isAlert;
        /**
         * Parsed as a nested BaseRouter object; null when the key is missing.
         */
        @Expose
        @SerializedName("router")
        public BaseRouter router;

        public String getID() {
            return ID;
        }
    }
}
