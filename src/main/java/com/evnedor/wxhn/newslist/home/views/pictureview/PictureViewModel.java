/*
 * Two image URL fields for a single picture; both start null.
 */
package com.evnedor.wxhn.newslist.home.views.pictureview;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * 单张图片
 */
public class PictureViewModel extends BaseViewModel {
    public String pic;
    public String imageUrl;
}
