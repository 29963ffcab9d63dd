/*
 * Gson model of the home header theme: image URLs and color strings for the background, header
 * icons, column tabs, search box and publish buttons. isUsed has no serialization annotations and
 * is left out of equals and hashCode. So flipping it never makes two otherwise identical themes
 * unequal. Equality covers exactly the eighteen annotated string fields.
 */
package cn.com.elrotor.mobile.common.basicdata.welcome.bean;

import cn.com.elrotor.mobile.common.utils.NotProguard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * 首页头部主题（背景、图标、栏目颜色）
 */
@NotProguard
public class NewsTopBg {
    // 本地缓存读取的主题
    public boolean isUsed;
    @Expose
    @SerializedName("bg_android")
    public String bgAndroid;
    @Expose
    @SerializedName("bg_android_nav")
    public String bg_android_nav;
    @Expose
    @SerializedName("icon_android")
    public String iconAndroid;
    /**
     * Colors are kept as raw strings; nothing here parses or checks their format, so the code that
     * applies them must cope with null or malformed values.
     */
    @Expose
    @SerializedName("color_column_text_normal")
    public String colorColumnTextNormal;
    @Expose
    @SerializedName("color_column_text_selected")
    public String colorColumnTextSelected;
    @Expose
    @SerializedName("color_column_text_underline")
    public String colorColumnTextUnderline;
    @Expose
    @SerializedName("color_search_bg")
    public String colorSearchBg;
    @Expose
    @SerializedName("color_search_hint")
    public String colorSearchHint;
    @Expose
    @SerializedName("icon_head_column")
    public String iconHeadColumn;
    @Expose
    @SerializedName("icon_head_search")
    public String iconHeadSearch;
    @Expose
    @SerializedName("icon_head_underline")
    public String iconHeadUnderline;
    @Expose
    @SerializedName("icon_head_user")
    public String iconHeadUser;
    @Expose
    @SerializedName("icon_head_news_paper")
    public String icon_head_news_paper;
    @Expose
    @SerializedName("news_top_today_signed")
    public String newsTopTodaySigned;
    @Expose
    @SerializedName("news_top_today_unsign")
    public String newsTopTodayUnsign;
    @Expose
    @SerializedName("news_top_xhn_ar")
    public String newsTopXhnAr;
    @Expose
    @SerializedName("news_top_publish")
    public String news_top_publish;
    @Expose
    @SerializedName("news_top_publish_close")
    public String news_top_publish_close;

    /**
     * Compares field by field with Objects.equals, so two nulls count as equal. Because getClass
     * is compared rather than instanceof, a subclass instance never equals a plain NewsTopBg.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NewsTopBg that = (NewsTopBg) o;
        return Objects.equals(bgAndroid, that.bgAndroid)
                && Objects.equals(bg_android_nav, that.bg_android_nav)
                && Objects.equals(iconAndroid, that.iconAndroid)
                && Objects.equals(colorColumnTextNormal, that.colorColumnTextNormal)
                && Objects.equals(colorColumnTextSelected, that.colorColumnTextSelected)
                && Objects.equals(colorColumnTextUnderline, that.colorColumnTextUnderline)
                && Objects.equals(colorSearchBg, that.colorSearchBg)
                && Objects.equals(colorSearchHint, that.colorSearchHint)
                && Objects.equals(iconHeadColumn, that.iconHeadColumn)
                && Objects.equals(iconHeadSearch, that.iconHeadSearch)
                && Objects.equals(iconHeadUnderline, that.iconHeadUnderline)
                && Objects.equals(iconHeadUser, that.iconHeadUser)
                && Objects.equals(icon_head_news_paper, that.icon_head_news_paper)
                && Objects.equals(newsTopTodaySigned, that.newsTopTodaySigned)
                && Objects.equals(newsTopTodayUnsign, that.newsTopTodayUnsign)
                && Objects.equals(newsTopXhnAr, that.newsTopXhnAr)
                && Objects.equals(news_top_publish, that.news_top_publish)
                && Objects.equals(news_top_publish_close, that.news_top_publish_close);
    }

    /**
     * Hashes only three of the eighteen compared fields: bgAndroid, iconAndroid and
     * colorColumnTextSelected. Themes that are equal always share these three, so the equals and
     * hashCode contract holds. Two themes that differ only in, say, colorSearchBg get the same
     * hash and fall into the same bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(bgAndroid, iconAndroid, colorColumnTextSelected);
    }
}
