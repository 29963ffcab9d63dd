/*
 * Adapter base that hands view types and view holder creation to an inner
 * NewsListRecyclerViewAdapter built over mItems.
 */
package com.evnedor.wxhn.newslist.willremove.basenewslist;

import android.view.ViewGroup;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.BaseRecyclerViewAdapter;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;

import com.evnedor.wxhn.newslist.newslistfragment.adapter.NewsListRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 含新闻条目的列表适配器基类：新闻条目的类型和控件由新闻列表适配器决定，子类加上自己的条目
 */
public class BaseNewsListRecyclerViewAdapter extends BaseRecyclerViewAdapter {
    protected final List<BaseViewHolder> viewHolders = new ArrayList<>();
    private final NewsListRecyclerViewAdapter newsListAdapter;

    public BaseNewsListRecyclerViewAdapter(String category) {
        newsListAdapter = new NewsListRecyclerViewAdapter(mItems, category);
    }

    @Override
    public void setItems(ArrayList<BaseViewModel> items) {
        super.setItems(items);
        // mItems is passed on again after the base adapter updates it, so both adapters read the
        // same current list and agree on positions.
        newsListAdapter.setItems(mItems);
    }

    @Override
    public int getItemViewType(int position) {
        return newsListAdapter.getItemViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newsListAdapter.onCreateViewHolder(parent, viewType);
    }
}
