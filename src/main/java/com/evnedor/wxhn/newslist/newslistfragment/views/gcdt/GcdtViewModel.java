/*
 * Data for the scrolling headline row: its heading, its picture and link, and the headline items
 * that GcdtView feeds to the marquee.
 */
package com.evnedor.wxhn.newslist.newslistfragment.views.gcdt;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

import java.util.ArrayList;

/**
 * 滚动大厅滑动消息布局绑数据
 */
public class GcdtViewModel extends BaseViewModel {

    public String title;
    public String pic; // 左侧标题图
    public String url; // 点击标题图打开的链接
    public ArrayList<GcdtItemViewModel> items = new ArrayList<>();


}
