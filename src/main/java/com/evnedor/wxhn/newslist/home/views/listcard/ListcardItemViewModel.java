/*
 * One row inside a list card. title and text start as empty builders, and linkType stays at 0
 * until set, which is the value that opens the city picker.
 */
package com.evnedor.wxhn.newslist.home.views.listcard;

import android.text.SpannableStringBuilder;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * 卡片列表中的一条
 */
public class ListcardItemViewModel extends BaseViewModel {
    public int type; // 所在卡片的类型
    public int linkType; // 0: 打开市州选择页
    public SpannableStringBuilder title = new SpannableStringBuilder();
    public SpannableStringBuilder text = new SpannableStringBuilder();
}
