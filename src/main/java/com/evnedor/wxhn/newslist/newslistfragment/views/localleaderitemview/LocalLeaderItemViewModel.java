/*
 * Holds one leader info entry; LocalLeaderItemView reads only its title, className and pic, while
 * the counts, tag and flags are kept for other code.
 */
package com.evnedor.wxhn.newslist.newslistfragment.views.localleaderitemview;

import android.text.SpannableStringBuilder;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * 领导信息条目
 */
public class LocalLeaderItemViewModel extends BaseViewModel {
    public SpannableStringBuilder title = new SpannableStringBuilder();
    public String pic;
    public String className;
    public String replyNumber;
    public String tag;
    public String readNumber;
    public boolean isTopicSource;
    // 最后一个领导条目不显示分割线
    public boolean isLast;
}
