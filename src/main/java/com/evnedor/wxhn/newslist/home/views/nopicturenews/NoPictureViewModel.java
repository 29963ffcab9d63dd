/*
 * Data for a news row without images: ids, the title span, the tag text and colours, and
 * showPicLeft, which stays false until set.
 */
package com.evnedor.wxhn.newslist.home.views.nopicturenews;

import android.text.SpannableStringBuilder;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;

import java.util.List;

/**
 * 无图新闻
 */
public class NoPictureViewModel extends BaseViewModel {
    public String newsId;
    public String classId;
    public SpannableStringBuilder title = new SpannableStringBuilder();
    public String tagText;
    public String tagTextColor;
    public List<String> tagBackgroundColors;
    public boolean showPicLeft; // 底部左侧的图标
    public CommonBottomViewModel bottomViewModel;
}
