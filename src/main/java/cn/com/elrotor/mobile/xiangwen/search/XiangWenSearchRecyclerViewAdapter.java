/*
 * Adapter for the search results list. It supports two item kinds: complaint entries, and an end
 * marker after the results. getItemViewType picks a type from the item's class, and
 * onCreateViewHolder builds the matching view.
 */
package cn.com.elrotor.mobile.xiangwen.search;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.recyclerview.BaseRecyclerViewAdapter;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.common.commonview.endview.EndView;
import cn.com.elrotor.mobile.common.commonview.endview.EndViewModel;
import cn.com.elrotor.mobile.xiangwen.common.complaintview.ComplaintView;
import cn.com.elrotor.mobile.xiangwen.common.complaintview.ComplaintViewModel;

public class XiangWenSearchRecyclerViewAdapter extends BaseRecyclerViewAdapter {

    private static final int complaintViewType = 4;

    /**
     * Kept apart from complaintViewType so that the two kinds never share a type number.
     */
    private static final int endViewType = 0xffff;

    /**
     * An item that is neither a ComplaintViewModel nor an EndViewModel gets -1. No holder is built
     * for -1.
     */
    @Override
    public int getItemViewType(int position) {
        if (mItems.get(position) instanceof ComplaintViewModel) {
            return complaintViewType;
        } else if (mItems.get(position) instanceof EndViewModel) {
            return endViewType;
        }
        return -1;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Full width and wrap-content height. Only the EndView gets these params; the
        // ComplaintView keeps its own layout params.
        final RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);

        if (viewType == complaintViewType) {
            return new BaseViewHolder(new ComplaintView(parent.getContext()));
        } else if (viewType == endViewType) {
            EndView endView = new EndView(parent.getContext());
            endView.setLayoutParams(params);
            return new BaseViewHolder(endView);
        }

        return null;
    }
}
