/*
 * Carries a title, icon and url that Gson maps from JSON keys of the same names, or that code
 * builds directly through the constructor.
 */
package cn.com.elrotor.mobile.common.basicdata.welcome.bean;

import cn.com.elrotor.mobile.common.utils.NotProguard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@NotProguard
public class Publish {
    /**
     * Arguments come in the order title, icon, url, even though the body assigns url first.
     */
    public Publish(String title, String icon, String url) {
        this.url = url;
        this.icon = icon;
        this.title = title;
    }

    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("icon")
    public String icon;
    @Expose
    @SerializedName("url")
    public String url;
}
