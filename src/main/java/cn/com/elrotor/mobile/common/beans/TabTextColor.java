/*
 * Gson model of the bottom tab text colors; both stay raw strings, read through getters, and each
 * is null when its key is missing.
 */
package cn.com.elrotor.mobile.common.beans;

import cn.com.elrotor.mobile.common.utils.NotProguard;

import com.google.gson.annotations.SerializedName;

/**
 * 底部标签文字颜色
 */
@NotProguard
public class TabTextColor {
    /**
     * 未选中颜色
     */
    @SerializedName("normal")
    private String normal;
    /**
     * 选中颜色
     */
    @SerializedName("selected")
    private String selected;

    public String getNormal() {
        return normal;
    }

    public String getSelected() {
        return selected;
    }
}
