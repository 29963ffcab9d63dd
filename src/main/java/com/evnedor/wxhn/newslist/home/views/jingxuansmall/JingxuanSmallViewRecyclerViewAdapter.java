/*
 * Feeds a list of featured items to a RecyclerView, one JingxuanSmallViewItemView per row, all
 * sharing a single view type.
 */
package com.evnedor.wxhn.newslist.home.views.jingxuansmall;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.IView;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;

import com.evnedor.wxhn.newslist.home.views.jingxuan.JingXuanViewModel;

import java.util.ArrayList;
import java.util.List;

public class JingxuanSmallViewRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<JingXuanViewModel.JingXuanItemViewModel> items = new ArrayList<>();

    public JingxuanSmallViewRecyclerViewAdapter(List<JingXuanViewModel.JingXuanItemViewModel> list) {
        // Copies the entries into its own list, so later changes to the caller's list do not reach
        // the adapter.
        items.addAll(list);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        if (items != null && items.size() > 0) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions past the end are skipped rather than indexed; the item view receives the model
        // through IView.setData.
        if (items != null && position < items.size())
            ((IView) ((BaseViewHolder)holder).itemView).setData(items.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is built in code, not inflated, so it gets RecyclerView layout params that wrap
        // both width and height.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        JingxuanSmallViewItemView jingwuBigNewsView = new JingxuanSmallViewItemView(parent.getContext());
        jingwuBigNewsView.setLayoutParams(lp);
        return new BaseViewHolder(jingwuBigNewsView);
    }
}
