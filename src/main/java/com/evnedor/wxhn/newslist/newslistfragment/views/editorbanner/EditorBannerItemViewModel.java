/*
 * Holds one editor banner news entry. EditorBannerView loads pic and falls back to picUrl when pic
 * is empty, shows title, and uses newsId and the router on tap.
 */
package com.evnedor.wxhn.newslist.newslistfragment.views.editorbanner;

import android.text.SpannableStringBuilder;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * 专栏（编辑推荐）中的一条新闻
 */
public class EditorBannerItemViewModel extends BaseViewModel {

    public String newsId;
    //标题（含头条标签）
    public SpannableStringBuilder title = new SpannableStringBuilder();
    public String pic;
    //换一批接口返回的图片
    public String picUrl;
    public String className;
    public String classCn;
    public String tag;
    public String label;
    public String location;
    public String replyNumber;
}
