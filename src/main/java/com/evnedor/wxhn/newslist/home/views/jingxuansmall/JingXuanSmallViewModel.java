/*
 * Small featured block for horizontal swiping. It inherits the title and type from
 * JingXuanViewModel and adds a display title, a more-link, an auto-scroll flag and its entries.
 * autoScroll stays false until set, and items starts as an empty list.
 */
package com.evnedor.wxhn.newslist.home.views.jingxuansmall;

import android.text.SpannableStringBuilder;

import com.evnedor.wxhn.newslist.home.views.jingxuan.JingXuanViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 小精选（左右滑动）的数据
 */
public class JingXuanSmallViewModel extends JingXuanViewModel {

    private SpannableStringBuilder showTitle = new SpannableStringBuilder();
    //“更多”打开的链接，为空时按路由打开
    private String linkUrl;
    private boolean autoScroll;
    private List<JingXuanViewModel.JingXuanItemViewModel> items = new ArrayList<>();

    public SpannableStringBuilder getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(SpannableStringBuilder showTitle) {
        this.showTitle = showTitle;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public boolean isAutoScroll() {
        return autoScroll;
    }

    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
    }

    public List<JingXuanViewModel.JingXuanItemViewModel> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show up here; passing
     * null makes getItems return null.
     */
    public void setItems(List<JingXuanViewModel.JingXuanItemViewModel> items) {
        this.items = items;
    }
}
