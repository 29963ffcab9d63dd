/*
 * A news list with a banner that reloads its view model when an XZZRefreshEvent arrives on the
 * bus. It supplies its own adapter, and after each network response it switches that adapter to
 * display type 5 and redraws it.
 */
package com.evnedor.wxhn.newslist.willremove.wenzheng;

import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.mobile.common.rxbusevent.XZZRefreshEvent;

import com.evnedor.wxhn.newslist.willremove.basenewslist.BaseNewsListRecyclerViewAdapter;
import com.evnedor.wxhn.newslist.willremove.newslistwithbanner.NewsListWithBannerFragment;

import java.util.ArrayList;

/**
 *  问政的新闻列表Fragment
 */
public class WenZhengNewsListFragment extends NewsListWithBannerFragment {

    @Subscribe
    public void onRefreshEvent(XZZRefreshEvent event) {
        viewModel.refresh();
    }



    @Override
    public BaseNewsListRecyclerViewAdapter createAdapter() {
        return new WenZhengNewsListRecyclerViewAdapter(new ArrayList<>());
    }

    @Override
    public void onNetworkResponded(ArrayList list, boolean hasNext) {
        // The parent handles the response first. The casts below work only because createAdapter
        // always returns a WenZhengNewsListRecyclerViewAdapter.
        super.onNetworkResponded(list, hasNext);
        ((WenZhengNewsListRecyclerViewAdapter) adapter).setDisplayType(5);
        ((WenZhengNewsListRecyclerViewAdapter) adapter).refreshDisplay();
    }

}
