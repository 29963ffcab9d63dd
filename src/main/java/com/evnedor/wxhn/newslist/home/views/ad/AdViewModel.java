/*
 * Holds the picture of one ad item in a list.
 */
package com.evnedor.wxhn.newslist.home.views.ad;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * 列表中的广告
 */
public class AdViewModel extends BaseViewModel {
    public String pic;
}
