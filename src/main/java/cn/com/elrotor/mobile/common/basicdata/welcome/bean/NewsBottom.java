/*
 * Holds string values that Gson reads from a JSON object: a normal and a selected text color, plus
 * a normal and a selected value for each of five bottom icons (news, media, service, xiangwen,
 * xhncloud).
 */
package cn.com.elrotor.mobile.common.basicdata.welcome.bean;

import cn.com.elrotor.mobile.common.utils.NotProguard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@NotProguard
public class NewsBottom {
    @Expose
    @SerializedName("icon_text_color_normal")
    public String icon_text_color_normal;
    @Expose
    @SerializedName("icon_text_color_selected")
    public String icon_text_color_selected;
    /**
     * These fields use camelCase Java names for snake_case keys, while the text color fields and
     * the xiangwen and xhncloud fields reuse the key spelling.
     */
    @Expose
    @SerializedName("icon_news_normal")
    public String iconNewsNormal;
    @Expose
    @SerializedName("icon_media_normal")
    public String iconMediaNormal;
    @Expose
    @SerializedName("icon_service_normal")
    public String iconServiceNormal;
    @Expose
    @SerializedName("icon_xiangwen_normal")
    public String icon_xiangwen_normal;
    @Expose
    @SerializedName("icon_xhncloud_normal")
    public String icon_xhncloud_normal;
    @Expose
    @SerializedName("icon_news_selected")
    public String iconNewsSelected;
    @Expose
    @SerializedName("icon_media_selected")
    public String iconMediaSelected;
    @Expose
    @SerializedName("icon_service_selected")
    public String iconServiceSelected;
    @Expose
    @SerializedName("icon_xiangwen_selected")
    public String icon_xiangwen_selected;
    @Expose
    @SerializedName("icon_xhncloud_selected")
    public String icon_xhncloud_selected;

}
