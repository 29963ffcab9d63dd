/*
 * Holds a witness entry: styled title, picture, the bottom view model whose class name WitnessView
 * shows, and the Witness bean.
 */
package com.evnedor.wxhn.newslist.newslistfragment.views.witnessview;

import android.text.SpannableStringBuilder;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;
import cn.com.elrotor.mobile.common.beans.Witness;

/**
 * 见证条目
 */
public class WitnessViewModel extends BaseViewModel {
    public SpannableStringBuilder title = new SpannableStringBuilder();
    public String pic;
    public CommonBottomViewModel bottomViewModel;
    public Witness witness;
}
