/*
 * Supplies one page per channel category to a ViewPager, with each page being a list fragment
 * built from a shared params JSON. updateCategories has to run before any page is built: it stores
 * a fresh copy of the categories and the params JSON, creates the fragment cache once, and tells
 * the pager to rebuild. getItem parses the JSON separately for each page, picks the fragment class
 * by listType and overwrites the per-category fields. It then passes the result under the
 * "NewsListFragmentParams" argument, which NewsListFragment reads in onAttach. Both getItem and
 * instantiateItem record each page by position in a weak cache that getCachedFragment reads.
 */
package com.evnedor.wxhn.newslist.home;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.databinding.ObservableArrayList;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.basicdata.channeltag.ChannelTagListBean;
import cn.com.elrotor.mobile.common.router.newslist.NewsListParams;
import cn.com.elrotor.mobile.common.router.newslist.NewsListType;

import com.evnedor.wxhn.newslist.newslistfragment.NewsListFragment;
import com.evnedor.wxhn.newslist.newslistfragment.PushListFragment;
import com.evnedor.wxhn.newslist.newslistfragment.ShoucangFragment;

import java.lang.ref.WeakReference;
import java.util.List;

public class NewsCategoryFragmentAdapter extends FragmentPagerAdapter {
	/**
	 * Replaced by a new list on every update rather than changed in place.
	 */
	private List<ChannelTagListBean.Clas> categories;
	private FragmentManager fragmentManager;
	private String paramsJson;

	/**
	 * Keyed by page position; weak references let fragments the pager destroys be garbage
	 * collected.
	 */
	private SparseArrayCompat<WeakReference<Fragment>> fragmentRefs;

	public NewsCategoryFragmentAdapter(FragmentManager fm) {
		// Only the selected page reaches RESUMED and the others stop at STARTED, so the isResumed
		// checks in NewsListFragment pass only for the current page.
		super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
		categories = new ObservableArrayList<>();
		this.fragmentManager = fm;
	}

	/**
	 * paramsJson is stored before notifyDataSetChanged so pages built during the rebuild use the
	 * new value.
	 */
	public void updateCategories(List<ChannelTagListBean.Clas> newCategories, String paramsJson) {
		categories = new ObservableArrayList<>();
		this.paramsJson = paramsJson;
		categories.addAll(newCategories);

		// Created only on the first update; later updates keep the old entries and overwrite them
		// by position as pages are rebuilt.
		if (fragmentRefs == null) {
			fragmentRefs = new SparseArrayCompat<>(newCategories.size());
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {

		if (categories != null && categories.size() > 0) {
			return categories.size();
		} else {
			return 0;
		}
	}

	@Override
	public Fragment getItem(int position) {
		Fragment newsListFragment;
		// Parsed again for every page so each fragment gets its own params object; changing title
		// or classId here cannot leak into another page.
		NewsListParams params = GsonUtils.fromLocalJson(paramsJson, NewsListParams.class);
		if (params.listType == (NewsListType.PushList.getValue())){
			newsListFragment = new PushListFragment();
		}else if (params.listType == (NewsListType.ShouChang.getValue())){
			newsListFragment = new ShoucangFragment();
		}else {
			newsListFragment = new NewsListFragment();
		}
		Bundle bundle = new Bundle();
		params.title = (categories.get(position).className);
		params.classId = (categories.get(position).classId);
		params.classUrl = (categories.get(position).classUrl);
		params.classType = (categories.get(position).classType);
		params.classStyle = categories.get(position).classStyle;
		bundle.putString("NewsListFragmentParams", GsonUtils.toJson(params));
		newsListFragment.setArguments(bundle);
		fragmentRefs.put(position, new WeakReference<>(newsListFragment));
		return newsListFragment;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The superclass may return a fragment it already finds in the FragmentManager without
		// calling getItem, so caching here also covers restored pages.
		Object item = super.instantiateItem(container, position);
		if (item instanceof Fragment && fragmentRefs != null) {
			fragmentRefs.put(position, new WeakReference<>((Fragment) item));
		}
		return item;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return categories.get(position).className;
	}

	/**
	 * Returns null if the page was never built or its fragment has been collected.
	 */
	Fragment getCachedFragment(int position) {
		WeakReference<Fragment> ref = fragmentRefs.get(position);
		return (ref != null) ? ref.get() : null;
	}
}
