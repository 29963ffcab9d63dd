/*
 * Holds the featured block's title and its channel-recommended news. setChannelRecommend keeps the
 * given list itself, replacing the initial empty list.
 */
package com.evnedor.wxhn.newslist.newslistfragment.views.jingxuan;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.db.tables.News_list;

import java.util.ArrayList;
import java.util.List;

/**
 * 精选：标题和横滑的频道推荐新闻
 */
public class JingXuanViewModel extends BaseViewModel {

    public String title;
    //频道推荐的新闻
    public List<News_list> newsList = new ArrayList<>();

    public void setTitle(String title) {
        this.title = title;
    }

    public void setChannelRecommend(List<News_list> newsList) {
        this.newsList = newsList;
    }
}
