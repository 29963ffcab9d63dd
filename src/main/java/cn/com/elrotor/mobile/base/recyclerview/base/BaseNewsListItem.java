/*
 * Single-method contract taking a CommonBottomViewModel and a TextView; BaseNewsListItemView
 * implements it by delegation.
 */
package cn.com.elrotor.mobile.base.recyclerview.base;

import android.widget.TextView;

import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;

/**
 * 新闻列表条目点击后更新底部信息（阅读数等）
 */
public interface BaseNewsListItem {
    void updateViews(CommonBottomViewModel commomModel, TextView tvReadCount);
}
