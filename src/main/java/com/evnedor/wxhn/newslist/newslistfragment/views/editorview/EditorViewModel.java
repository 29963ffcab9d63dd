/*
 * Holds a column row's channel ID and banner data, from which EditorView builds its EditorModel
 * and banner.
 */
package com.evnedor.wxhn.newslist.newslistfragment.views.editorview;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

import com.evnedor.wxhn.newslist.newslistfragment.views.editorbanner.EditorBannerViewModel;

/**
 * 专栏的底部控制数据
 */
public class EditorViewModel extends BaseViewModel {

    public String channelId;
    public EditorBannerViewModel bannerViewModel = new EditorBannerViewModel();
}
