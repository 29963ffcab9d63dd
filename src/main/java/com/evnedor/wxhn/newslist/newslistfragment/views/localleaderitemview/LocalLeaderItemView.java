/*
 * Shows a leader info entry through TitlePicItemView, passing the title, the class name as info
 * line and the picture, which is hidden when empty; taps behave as in that base row.
 */
package com.evnedor.wxhn.newslist.newslistfragment.views.localleaderitemview;

import android.annotation.SuppressLint;
import android.content.Context;

import com.evnedor.wxhn.newslist.newslistfragment.views.utils.TitlePicItemView;

/**
 * 领导信息条目：左边标题和栏目，有图时右边显示小图，点击打开新闻
 */
@SuppressLint("ViewConstructor")
public class LocalLeaderItemView extends TitlePicItemView<LocalLeaderItemViewModel> {

    public LocalLeaderItemView(Context context, boolean isShouCang) {
        super(context);
    }

    @Override
    public void setData(LocalLeaderItemViewModel data) {
        show(data, data.title, data.className, data.pic);
    }
}
