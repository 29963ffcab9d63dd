/*
 * Adapter over a list of BaseViewModel items. Each bind hands the item at its position to
 * BaseViewHolder.bind, and the item count follows the list size. Subclasses must create the
 * holders.
 */
package cn.com.elrotor.mobile.base.recyclerview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

import java.util.ArrayList;

/**
 * 列表适配器基类：子类按数据类型决定viewType并创建条目控件
 */
public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    protected ArrayList<BaseViewModel> mItems = new ArrayList<>();

    public void setItems(ArrayList<BaseViewModel> items) {
        // The caller's list itself is stored, so the caller must notify again after changing it;
        // null becomes an empty list.
        mItems = items == null ? new ArrayList<BaseViewModel>() : items;
        notifyDataSetChanged();
    }

    /**
     * 清空列表
     */
    public void onDestroy() {
        // Replaces the list rather than clearing it, so a list passed to setItems earlier is left
        // intact.
        mItems = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
