/*
 * Data for an ordinary news row, with public fields set by whoever builds the list and title
 * starting as an empty builder. labelType stays 0 until set, so by default it does not hold the
 * value that shows the label.
 */
package com.evnedor.wxhn.newslist.home.views.newsnormal;

import android.text.SpannableStringBuilder;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;

/**
 * 普通新闻条目的数据
 */
public class NewsNormalViewModel extends BaseViewModel {

    public SpannableStringBuilder title = new SpannableStringBuilder();
    public String pic;
    //摘要
    public String summary;
    public String commentNum;
    //视频时长（视频新闻）
    public String videoTime;
    public String videoTimeText;
    public String duration;
    public String newsId;
    public long publishTime;
    //标签样式，1时显示标签
    public int labelType;
    public CommonBottomViewModel bottomViewModel;
    public String classId;
    public int isAtlas;
    public int isPic;
    public String pushTime;
}
