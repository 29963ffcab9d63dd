/*
 * Feeds JingXuanVerticalViewItemView rows to a RecyclerView from a private copy of the list given
 * at construction, with a single view type. Each row is bound by calling IView.setData on its item
 * view.
 */
package com.evnedor.wxhn.newslist.home.views.jingxuanvertical;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.IView;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;

import com.evnedor.wxhn.newslist.home.views.jingxuan.JingXuanViewModel;

import java.util.ArrayList;
import java.util.List;

public class JingXuanVerticalViewRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<JingXuanViewModel.JingXuanItemViewModel> items;

    public JingXuanVerticalViewRecyclerViewAdapter(List<JingXuanViewModel.JingXuanItemViewModel> items) {
        // Because the list is copied, later changes to the caller's list do not reach this
        // adapter.
        this.items = new ArrayList<>();
        this.items.addAll(items);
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
        if (items == null) {
            return;
        }
        // Positions past the end of the list are skipped rather than throwing.
        if (position < items.size()) {
            ((IView) holder.itemView).setData(items.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent,
                                             int viewType) {
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        JingXuanVerticalViewItemView itemView = new JingXuanVerticalViewItemView(parent.getContext());
        itemView.setLayoutParams(layoutParams);
        // Each new row gets a reference to this adapter's copy of the list, not a further copy.
        itemView.items = items;
        return new BaseViewHolder(itemView);
    }
}
