/*
 * Holds the normal and selected icon strings for five bottom tabs, plus a normal and a selected
 * text color, all as public string fields. The constructor starts every field as an empty string,
 * so a fresh instance has no null field until a setter or a direct assignment stores one. equals
 * compares all twelve fields by value and treats two nulls as equal.
 */
package cn.com.elrotor.mobile.wxhn.main.bean;

import androidx.annotation.Nullable;

import cn.com.elrotor.mobile.common.utils.NotProguard;

@NotProguard
public class MainBottom {

    /**
     * Each field is public, so it can be read or written directly as well as through its accessor.
     */
    public String icon_news_normal;
    public String icon_news_selected;
    public String icon_media_normal;
    public String icon_media_selected;
    public String icon_xhncloud_normal;
    public String icon_xhncloud_selected;
    public String icon_service_normal;
    public String icon_service_selected;
    public String icon_xiangwen_normal;
    public String icon_xiangwen_selected;
    /**
     * The two text color fields have no getter or setter here and are reached only as public
     * fields, yet equals still compares them.
     */
    public String icon_text_color_normal;
    public String icon_text_color_selected;

    /**
     * Because these are empty strings rather than nulls, the getters return non-null values unless
     * null is stored later.
     */
    public MainBottom(){
        icon_news_normal = "";

        icon_news_selected = "";

        icon_media_normal = "";

        icon_media_selected = "";

        icon_xhncloud_normal = "";

        icon_xhncloud_selected = "";

        icon_service_normal = "";

        icon_service_selected = "";

        icon_xiangwen_normal = "";

        icon_xiangwen_selected = "";

        icon_text_color_normal = "";

        icon_text_color_selected = "";
    }

    /**
     * Each accessor reads or writes one field with no checks, so a null passed to a setter is kept
     * and later matched by equals only against null.
     */
    public String getIcon_media_normal() {
        return icon_media_normal;
    }

    public String getIcon_media_selected() {
        return icon_media_selected;
    }

    public String getIcon_news_normal() {
        return icon_news_normal;
    }

    public String getIcon_news_selected() {
        return icon_news_selected;
    }

    public String getIcon_service_normal() {
        return icon_service_normal;
    }

    public String getIcon_service_selected() {
        return icon_service_selected;
    }

    public String getIcon_xhncloud_normal() {
        return icon_xhncloud_normal;
    }

    public String getIcon_xhncloud_selected() {
        return icon_xhncloud_selected;
    }

    public String getIcon_xiangwen_normal() {
        return icon_xiangwen_normal;
    }

    public String getIcon_xiangwen_selected() {
        return icon_xiangwen_selected;
    }

    public void setIcon_media_normal(String icon_media_normal) {
        this.icon_media_normal = icon_media_normal;
    }

    public void setIcon_media_selected(String icon_media_selected) {
        this.icon_media_selected = icon_media_selected;
    }

    public void setIcon_news_normal(String icon_news_normal) {
        this.icon_news_normal = icon_news_normal;
    }

    public void setIcon_news_selected(String icon_news_selected) {
        this.icon_news_selected = icon_news_selected;
    }

    public void setIcon_service_normal(String icon_service_normal) {
        this.icon_service_normal = icon_service_normal;
    }

    public void setIcon_service_selected(String icon_service_selected) {
        this.icon_service_selected = icon_service_selected;
    }

    public void setIcon_xhncloud_normal(String icon_xhncloud_normal) {
        this.icon_xhncloud_normal = icon_xhncloud_normal;
    }

    public void setIcon_xhncloud_selected(String icon_xhncloud_selected) {
        this.icon_xhncloud_selected = icon_xhncloud_selected;
    }

    public void setIcon_xiangwen_normal(String icon_xiangwen_normal) {
        this.icon_xiangwen_normal = icon_xiangwen_normal;
    }

    public void setIcon_xiangwen_selected(String icon_xiangwen_selected) {
        this.icon_xiangwen_selected = icon_xiangwen_selected;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        // Comparing getClass means an instance of a subclass never equals a plain MainBottom, even
        // when every field matches.
        if (obj == null || getClass() != obj.getClass()) return false;
        MainBottom other = (MainBottom) obj;
        // Each check returns false at the first field that differs. A null on this side matches
        // only a null on the other side, so a null field never causes a NullPointerException here.
        if (icon_news_normal != null ? !icon_news_normal.equals(other.icon_news_normal) : other.icon_news_normal != null)
            return false;
        if (icon_news_selected != null ? !icon_news_selected.equals(other.icon_news_selected) : other.icon_news_selected != null)
            return false;
        if (icon_xhncloud_normal != null ? !icon_xhncloud_normal.equals(other.icon_xhncloud_normal) : other.icon_xhncloud_normal != null)
            return false;
        if (icon_xhncloud_selected != null ? !icon_xhncloud_selected.equals(other.icon_xhncloud_selected) : other.icon_xhncloud_selected != null)
            return false;
        if (icon_media_normal != null ? !icon_media_normal.equals(other.icon_media_normal) : other.icon_media_normal != null)
            return false;
        if (icon_media_selected != null ? !icon_media_selected.equals(other.icon_media_selected) : other.icon_media_selected != null)
            return false;
        if (icon_service_normal != null ? !icon_service_normal.equals(other.icon_service_normal) : other.icon_service_normal != null)
            return false;
        if (icon_service_selected != null ? !icon_service_selected.equals(other.icon_service_selected) : other.icon_service_selected != null)
            return false;
        if (icon_xiangwen_normal != null ? !icon_xiangwen_normal.equals(other.icon_xiangwen_normal) : other.icon_xiangwen_normal != null)
            return false;
        if (icon_xiangwen_selected != null ? !icon_xiangwen_selected.equals(other.icon_xiangwen_selected) : other.icon_xiangwen_selected != null)
            return false;
        if (icon_text_color_normal != null ? !icon_text_color_normal.equals(other.icon_text_color_normal) : other.icon_text_color_normal != null)
            return false;
        // The last field decides the result directly. Two instances that match on the eleven
        // earlier fields but differ here, say one holding a color string and the other null,
        // compare unequal.
        return icon_text_color_selected != null ? icon_text_color_selected.equals(other.icon_text_color_selected) : other.icon_text_color_selected == null;
    }
}
