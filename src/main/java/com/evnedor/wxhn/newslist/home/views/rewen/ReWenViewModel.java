/*
 * Wraps an ordinary news row together with its push date, its date group and a flag that hides the
 * row's bottom line.
 */
package com.evnedor.wxhn.newslist.home.views.rewen;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

import com.evnedor.wxhn.newslist.home.views.newsnormal.NewsNormalViewModel;

/**
 * 热文(推送列表)条目
 */
public class ReWenViewModel extends BaseViewModel {
    public NewsNormalViewModel newsViewModel;
    public String date; // 推送日期
    public String groupTag; // 分组(按日期)
    public boolean hideBottomLine;
}
