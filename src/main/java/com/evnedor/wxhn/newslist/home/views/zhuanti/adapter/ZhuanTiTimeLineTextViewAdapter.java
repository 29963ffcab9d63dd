/*
 * Lists full-width ZhuantiTimeLineTextView rows for a timeline of ZhuantiTextViewModel entries. It
 * extends RecyclerView.Adapter directly, builds each row with item 0's isShouCang flag, and flags
 * the final entry as the last model while binding.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;

import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel.ZhuantiTextViewModel;
import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel.ZhuantiTimeLineTextView;

import java.util.ArrayList;
import java.util.List;

public class ZhuanTiTimeLineTextViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private List<ZhuantiTextViewModel> items;
    public ZhuanTiTimeLineTextViewAdapter(List<ZhuantiTextViewModel> items) {
        this.items=items;
    }
    public int getItemCount() {
        // Null or empty data gives a count of 0.
        if(items!=null &&items.size()>0) return items.size();
        else return 0;
    }
    public void setItems(List<ZhuantiTextViewModel> items){
        // A null current list takes the argument as is; otherwise the argument's elements go into
        // a new ArrayList.
        if(this.items==null) this.items=items;
        else {
            this.items=new ArrayList<>();
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Width matches the parent so each timeline row spans the list.
            RecyclerView.LayoutParams layoutParam = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (items != null && items.size() > 0) {
                boolean isShouCang=items.get(0).isShouCang;
                ZhuantiTimeLineTextView coursesView = new ZhuantiTimeLineTextView(viewGroup.getContext(), isShouCang);
                coursesView.setLayoutParams(layoutParam);
                return new BaseViewHolder(coursesView);
            }
            return null;

    }
    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        // For 5 items only position 4 sets isLastModel. The flag is written on the model before
        // bind, so the row can read it.
        if(i == items.size()-1)items.get(i).isLastModel=true;
        baseViewHolder.bind( items.get(i));
    }
}
