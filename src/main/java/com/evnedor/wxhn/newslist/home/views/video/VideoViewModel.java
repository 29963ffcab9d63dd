package com.evnedor.wxhn.newslist.home.views.video;

import android.text.SpannableStringBuilder;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;
import cn.com.elrotor.mobile.common.beans.VideoPackage;
import cn.com.elrotor.mobile.common.utils.NotProguard;

/**
 * 视频新闻条目的数据
 */
@NotProguard
public class VideoViewModel extends BaseViewModel {

    public SpannableStringBuilder title = new SpannableStringBuilder();
    public String pic;
    public String url;
    public VideoPackage videoPackage = new VideoPackage();
    public CommonBottomViewModel commonBottomViewModel = new CommonBottomViewModel();
}
