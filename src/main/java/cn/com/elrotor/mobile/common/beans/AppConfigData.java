/*
 * Gson model of the app config payload. Tabs, tab text color and share are private and read
 * through getters; the remaining fields are public. Any object field may be null and any int may
 * be 0 when its key is missing. WelcomeInstance checks for both before reading.
 */
package cn.com.elrotor.mobile.common.beans;

import cn.com.elrotor.mobile.common.db.tables.Welcome_ad;
import cn.com.elrotor.mobile.common.utils.NotProguard;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 应用配置(app config接口的data)
 */
@NotProguard
public class AppConfigData {

    @SerializedName("tabs")
    private List<Tab> tabs;
    @SerializedName("tab_text_color")
    private TabTextColor tabTextColor;
    @SerializedName("share")
    private Share share;
    /**
     * 看电视的直播分类
     */
    @SerializedName("live_cate_id")
    public String live_cate_id;
    /**
     * 开启AI刷新的栏目
     */
    @SerializedName("ai_refresh_classids")
    public List<String> aiRefreshClassIds;
    /**
     * AI刷新时是否上报已读(1上报)
     */
    @SerializedName("ai_refresh_readdid")
    public int aiRefreshReadDid;
    /**
     * Android 最新版本（升级检查）：版本号、版本名、下载地址、更新说明、是否强制更新(1强制)
     */
    @SerializedName("android_version_code")
    public int androidVersionCode;
    /**
     * The version name, download URL and description are plain strings and null when omitted; only
     * the code and the force flag are ints, and they default to 0.
     */
    @SerializedName("android_version_name")
    public String androidVersionName;
    @SerializedName("android_download_url")
    public String androidDownloadUrl;
    @SerializedName("android_update_desc")
    public String androidUpdateDesc;
    @SerializedName("android_force_update")
    public int androidForceUpdate;
    /**
     * 启动广告
     */
    @SerializedName("welcome_ads")
    public List<Welcome_ad> welcomeAds;

    public List<Tab> getTabs() {
        return tabs;
    }

    public TabTextColor getTabTextColor() {
        return tabTextColor;
    }

    public Share getShare() {
        return share;
    }

    /**
     * Share text and image for share content; each getter returns null when its key is missing
     * from the payload.
     */
    @NotProguard
    public static class Share {
        @SerializedName("share_description")
        private String shareDescription;
        @SerializedName("share_img")
        private String shareImg;

        public String getShareDescription() {
            return shareDescription;
        }

        public String getShareImg() {
            return shareImg;
        }
    }
}
