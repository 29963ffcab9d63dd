/*
 * Featured block with vertical images. It inherits the title and type and adds a more-link and an
 * entry list that starts empty.
 */
package com.evnedor.wxhn.newslist.home.views.jingxuanvertical;

import com.evnedor.wxhn.newslist.home.views.jingxuan.JingXuanViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 精选竖图（横向滑动）的数据
 */
public class JingXuanVerticalViewModel extends JingXuanViewModel {

    //有值时“更多”按此链接打开
    private String schemeUrl;
    private List<JingXuanViewModel.JingXuanItemViewModel> itemList = new ArrayList<>();

    /**
     * These accessors drop the get prefix, so callers use schemeUrl() and itemList() instead of
     * getter-style names.
     */
    public String schemeUrl() {
        return schemeUrl;
    }

    public void setSchemeUrl(String schemeUrl) {
        this.schemeUrl = schemeUrl;
    }

    public List<JingXuanViewModel.JingXuanItemViewModel> itemList() {
        return itemList;
    }

    public void setItemList(List<JingXuanViewModel.JingXuanItemViewModel> itemList) {
        this.itemList = itemList;
    }
}
