/*
 * Plain data for a big-picture news item. Whoever builds the list fills the public fields, and
 * title starts as an empty builder rather than null.
 */
package com.evnedor.wxhn.newslist.home.views.bigpicture;

import android.text.SpannableStringBuilder;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;

import java.util.List;

/**
 * 大图新闻
 */
public class BigPictureViewModel extends BaseViewModel {
    public String newsId;
    public SpannableStringBuilder title = new SpannableStringBuilder();
    public String pic;
    public String imageUrl; // 大图
    public boolean showIcon; // 是否显示播放图标
    public String tag; // 标签
    public String tagColor;
    public List<String> tagColors;
    public boolean liveState; // 直播中
    public CommonBottomViewModel commonBottomViewModel;

    public String bigPic;
    public boolean isBigPicFlag;
    public CommonBottomViewModel bottomViewModel;

    /**
     * Returns liveState as it is; no other field affects the result.
     */
    public boolean isLive() {
        return liveState;
    }
}
