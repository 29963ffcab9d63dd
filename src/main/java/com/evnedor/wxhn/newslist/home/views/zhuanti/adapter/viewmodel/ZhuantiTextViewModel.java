/*
 * One news entry in a topic: a title span, the first and last flags for the timeline, the
 * underlying news row model, and an id, class name, picture URL and publish time behind snake_case
 * getters and setters. The flags default to false.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel;

import android.text.SpannableStringBuilder;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.utils.NotProguard;

/**
 * 专题中的一条新闻
 */
@NotProguard
public class ZhuantiTextViewModel extends BaseViewModel {

    public SpannableStringBuilder title = new SpannableStringBuilder();
    //时间轴的首条、末条
    public boolean isFirstModel;
    public boolean isLastModel;
    //新闻本身的条目数据（普通新闻、视频等）
    public BaseViewModel viewModel;

    private String tid;
    private String class_name;
    private String picture_url;
    /**
     * A plain long with no unit or range check here; it stays 0 until set.
     */
    private long publish_time;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getPicture_url() {
        return picture_url;
    }

    public void setPicture_url(String picture_url) {
        this.picture_url = picture_url;
    }

    public long getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(long publish_time) {
        this.publish_time = publish_time;
    }
}
