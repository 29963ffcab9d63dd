/*
 * Shows a list of view models as TitleCommentView rows drawn along a timeline. getItemViewType
 * asks TimelineView for each position's line type, given the item count. onCreateViewHolder passes
 * that type to TimeLineViewHolder, which draws the row's line once, at creation.
 */
package com.evnedor.wxhn.newslist.home.views.listcard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.customview.IView;

import com.evnedor.wxhn.newslist.R;
import com.github.vipulasri.timelineview.TimelineView;

import java.util.ArrayList;
import java.util.List;

public class CardListRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<BaseViewModel> items  = new ArrayList<>();

    public CardListRecyclerViewAdapter(List<BaseViewModel> items) {
        // Copying detaches the adapter from its source, so a subList handed in by ListCardView is
        // not tied to the list it came from.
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
    public int getItemViewType(int position) {
        // The line shape is fixed when a holder is created. Encoding it as the view type means
        // RecyclerView reuses a holder only for a position that needs the same shape, so a first
        // row never takes a last row's holder.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (items == null) {
            return;
        }
        if (position < items.size()) {
            ((IView) holder.itemView).setData(items.get(position));
        }
    }

    @Override
    public TimeLineViewHolder onCreateViewHolder(ViewGroup parent,
                                             int viewType) {
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout itemView = new TitleCommentView(parent.getContext());
        itemView.setLayoutParams(layoutParams);
        return new TimeLineViewHolder(itemView, viewType);
    }

    public class TimeLineViewHolder extends RecyclerView.ViewHolder {
        public TimelineView timelineView;

        public TimeLineViewHolder(View itemView, int viewType) {
            super(itemView);

            // The TitleCommentView layout must hold a TimelineView with id timeline.
            timelineView = itemView.findViewById(R.id.timeline);
            timelineView.initLine(viewType);
        }
    }
}
