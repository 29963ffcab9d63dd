/*
 * Describes one grid entry: type picks the page to open, image and text are shown, and count holds
 * the unread number.
 */
package cn.com.elrotor.mobile.xiangwen.home.views.gridviewpager.gridview;

import androidx.databinding.ObservableField;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * 宫格入口的一项：type决定打开的页面，count为未读数（大于0时显示红点）
 */
public class GridViewPagerItemViewModel extends BaseViewModel {
    public int type;
    public String image;
    public String text;
    /**
     * showText is this same ObservableField object, so setting count also updates anything bound
     * to showText.
     */
    public final ObservableField<Integer> count = new ObservableField<>(0);
    //红点跟随未读数
    public final ObservableField<Integer> showText = count;
}
