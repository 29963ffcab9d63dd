/*
 * A title label's text and two image URL fields, all null until set.
 */
package com.evnedor.wxhn.newslist.home.views.titlelableview;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * 标题标签
 */
public class TitleLabelViewModel extends BaseViewModel {
    public String title;
    public String pic;
    public String imageUrl;
}
