/*
 * Cover flags shared by 24-hour hot items; both are false until set.
 */
package com.evnedor.wxhn.newslist.home.views.hot24newsviews;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * 24小时热点条目
 */
public class Hot24NewsViewModel extends BaseViewModel {
    public boolean showCover; // 显示封面(未播放)
    public boolean showCoverShade; // 封面上的遮罩
}
