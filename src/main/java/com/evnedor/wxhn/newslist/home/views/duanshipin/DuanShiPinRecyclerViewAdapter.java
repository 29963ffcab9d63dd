package com.evnedor.wxhn.newslist.home.views.duanshipin;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.IView;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.common.beans.Witness;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of Witness videos with a single view type. Each DuanShiPinViewItemView gets the
 * whole list so that its click can pass every video to the detail page.
 */
public class DuanShiPinRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<Witness> witnesses = new ArrayList<>();

    public DuanShiPinRecyclerViewAdapter(List<Witness> mWitness) {

        // The list is copied, so later changes to the caller's list are not seen; a null list
        // makes addAll throw.
        witnesses.addAll(mWitness);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        DuanShiPinViewItemView duanShiPinViewItemView = new DuanShiPinViewItemView(parent.getContext());
        duanShiPinViewItemView.setLayoutParams(layoutParams);
        // Every item view shares this adapter's list instance as its witnesses.
        duanShiPinViewItemView.setmWitness(witnesses);
        return new BaseViewHolder(duanShiPinViewItemView);

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Positions past the end of the list are skipped, leaving the holder's previous data in
        // place.
        if(witnesses != null && position<witnesses.size()) ((IView)((BaseViewHolder)holder).itemView).setData(witnesses.get(position));
    }

    @Override
    public int getItemCount() {
        if (witnesses != null && witnesses.size() > 0) {
            return witnesses.size();
        } else {
            return 0;
        }
    }
}
