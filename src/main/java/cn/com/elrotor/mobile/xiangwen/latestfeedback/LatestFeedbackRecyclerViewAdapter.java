/*
 * Maps each list item to a row view: ComplaintViewModel items get a single view type, whose holder
 * wraps a new ComplaintView.
 */
package cn.com.elrotor.mobile.xiangwen.latestfeedback;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.com.elrotor.mobile.base.recyclerview.BaseRecyclerViewAdapter;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.xiangwen.common.complaintview.ComplaintView;
import cn.com.elrotor.mobile.xiangwen.common.complaintview.ComplaintViewModel;

public class LatestFeedbackRecyclerViewAdapter extends BaseRecyclerViewAdapter {
    private static final int VIEW_TYPE_COMPLAINT = 1;
    @Override
    public int getItemViewType(int position) {
        if (mItems.get(position) instanceof ComplaintViewModel) {
            return VIEW_TYPE_COMPLAINT;
        } else {
            // Any other item gets -1, and onCreateViewHolder has no view for that type, so it
            // returns null.
            return -1;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_COMPLAINT)
            return new BaseViewHolder(new ComplaintView(parent.getContext()));
        else
            return null;
    }
}
