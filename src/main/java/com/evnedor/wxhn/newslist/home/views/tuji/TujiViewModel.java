/*
 * Data for a picture-set item: ids, two title spans that start empty, two sets of three image
 * URLs, tag styling, counts and display flags. Every flag defaults to false and every string to
 * null, so the count badge controlled by cardViewIsShow stays hidden unless it is set.
 */
package com.evnedor.wxhn.newslist.home.views.tuji;

import android.text.SpannableStringBuilder;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;

import java.util.List;

/**
 * 图集
 */
public class TujiViewModel extends BaseViewModel {
    public String newsId;
    public SpannableStringBuilder title = new SpannableStringBuilder();
    public SpannableStringBuilder titleText = new SpannableStringBuilder();
    public String pic;
    public String leftImageUrl;
    public String centerImageUrl;
    public String rightImageUrl;
    public boolean cardViewIsShow; // 是否显示图片数量角标
    public String tag;
    public String tagColor;
    public List<String> tagBackground;
    public CommonBottomViewModel bottomViewModel;

    public String className;
    public String imageUrl1;
    public String imageUrl2;
    public String imageUrl3;
    public String readNumber;
    public String commentNumber;
    public boolean randomFlag;
    public boolean noShow;
}
