/*
 * Shows a news list that reloads through its presenter whenever an XZZRefreshEvent is posted on
 * the bus, and sets the adapter to status 5 after each data reload.
 */
package com.evnedor.wxhn.newslist.wenzheng;

import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.mobile.common.rxbusevent.XZZRefreshEvent;

import com.evnedor.wxhn.newslist.newslistfragment.NewsListFragment;

public class WenZhengNewsListFragment extends NewsListFragment {
    @Subscribe
    public void onRefreshEvent(XZZRefreshEvent event) {//问政刷新事件
        presenter.refresh(false);
    }

    @Override
    public void reloadData() {
        super.reloadData();
        // The status is set before notifyStatusChanged, so the adapter refreshes using status 5.
        adapter.setStatus(5);
        adapter.notifyStatusChanged();
    }
}
