/*
 * Holds the banner's image and url; both are null when the home response has no banner.
 */
package cn.com.elrotor.mobile.xiangwen.home.views.banner;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * 湘问首页广告图
 */
public class XiangwenBannerViewModel extends BaseViewModel {
    public String imageUrl;
    public String url;
}
