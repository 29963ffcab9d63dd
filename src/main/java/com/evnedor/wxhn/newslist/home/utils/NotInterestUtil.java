/*
 * Removes a list item without touching the list directly. It posts a RemoveRecyclerviewItemEvent
 * holding the item's view model to the default RxBus, and the list that subscribes to that event
 * drops the row.
 */
package com.evnedor.wxhn.newslist.home.utils;

import android.view.View;

import cn.com.elrotor.composebase.newslist.basenewslist.events.receive.RemoveRecyclerviewItemEvent;
import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * 不感兴趣：把条目从列表中移除
 */
public class NotInterestUtil {

    public static void showNotInterest(View view, BaseViewModel viewModel) {
        RxBus.getDefault().post(new RemoveRecyclerviewItemEvent(viewModel));
    }
}
