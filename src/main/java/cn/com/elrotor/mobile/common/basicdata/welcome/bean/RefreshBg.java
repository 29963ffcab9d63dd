/*
 * Carries a single title string that Gson maps from the JSON key title.
 */
package cn.com.elrotor.mobile.common.basicdata.welcome.bean;

import cn.com.elrotor.mobile.common.utils.NotProguard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@NotProguard
public class RefreshBg {
    @Expose
    @SerializedName("title")
    public String title;
}
