/*
 * Topic row data: a title and a picture address loaded by HuatiView.
 */
package com.evnedor.wxhn.newslist.newslistfragment.views.huati;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * 话题条目
 */
public class HuatiViewModel extends BaseViewModel {
    public String title;
    public String pic;
}
