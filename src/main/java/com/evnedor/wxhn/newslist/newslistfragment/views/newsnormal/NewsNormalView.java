/*
 * Shows an ordinary news row through TitlePicItemView. When the bottom view model says to show an
 * account, the info line shows its account name and a tap on the line calls its click handler;
 * otherwise the line shows the class name, or stays empty with no bottom view model, and the
 * line's own click is cleared.
 */
package com.evnedor.wxhn.newslist.newslistfragment.views.newsnormal;

import android.annotation.SuppressLint;
import android.content.Context;

import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;

import com.evnedor.wxhn.newslist.home.views.newsnormal.NewsNormalViewModel;
import com.evnedor.wxhn.newslist.newslistfragment.views.utils.TitlePicItemView;

/**
 * 普通新闻条目：左边标题和栏目，有图时右边显示小图，点击打开新闻
 */
@SuppressLint("ViewConstructor")
public class NewsNormalView extends TitlePicItemView<NewsNormalViewModel> {

    public NewsNormalView(Context context, boolean isShouCang, String category) {
        super(context);
    }

    @Override
    public void setData(NewsNormalViewModel data) {
        CommonBottomViewModel bottom = data.bottomViewModel;
        boolean xhnHao = bottom != null && bottom.isShowXhnHao();
        show(data, data.title, xhnHao ? bottom.xhnHaoAccountName : bottom != null ? bottom.className : null, data.pic);
        setInfoClickListener(xhnHao ? v -> bottom.onXhnHaoClicked() : null);
    }
}
