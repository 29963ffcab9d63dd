/*
 * A list page that the pager adapter picks for the ShouChang list type: it shows its own empty
 * image and removes an item when a removal event arrives.
 */
package com.evnedor.wxhn.newslist.newslistfragment;

import cn.com.elrotor.composebase.newslist.basenewslist.events.receive.RemoveRecyclerviewItemEvent;
import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;

import com.evnedor.wxhn.newslist.R;

public class ShoucangFragment extends NewsListFragment {

	@Override
	public void showEmpty() {
		tipsHelper.showEmpty(R.mipmap.no_shoucang);
	}

	/**
	 * The item is removed through the presenter; the event arrives only while this page is
	 * resumed, since the bus is bound in onResume.
	 */
	@Subscribe
	public void onRemoveItem(RemoveRecyclerviewItemEvent itemEvent) {
		presenter.removeItem((BaseViewModel) itemEvent.baseViewModel);
	}
}
