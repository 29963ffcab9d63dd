/*
 * Keeps the banner entries in one final list: setItems replaces its contents, so getItemList
 * returns the same list object each time.
 */
package com.evnedor.wxhn.newslist.newslistfragment.views.editorbanner;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 专栏横滑卡片的数据
 */
public class EditorBannerViewModel extends BaseViewModel {

    private final List<EditorBannerItemViewModel> itemList = new ArrayList<>();

    public List<EditorBannerItemViewModel> getItemList() {
        return itemList;
    }

    public void setItems(List<EditorBannerItemViewModel> items) {
        itemList.clear();
        itemList.addAll(items);
    }
}
