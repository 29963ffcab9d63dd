/*
 * Data for a three-image news item: three image URLs, the tag's text and colours, and the shared
 * bottom bar model. Nothing here checks displayStyle or whether the image fields are set.
 */
package com.evnedor.wxhn.newslist.home.views.multiplepictures;

import android.text.SpannableStringBuilder;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;

import java.util.List;

/**
 * 三图新闻
 */
public class MultiplePicturesViewModel extends BaseViewModel {
    public String newsId;
    public SpannableStringBuilder title = new SpannableStringBuilder();
    public String image1;
    public String image2;
    public String image3;
    public int displayStyle; // 图片的排列样式
    public String tagText;
    public String tagTextColor;
    public List<String> tagBackgroundColors;
    public CommonBottomViewModel bottomViewModel;
}
