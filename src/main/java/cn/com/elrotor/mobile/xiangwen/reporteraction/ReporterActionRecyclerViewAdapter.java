/*
 * Adapter for the reporter-action list. It maps each ReporterActionRecyclerViewItemViewModel to a
 * ReporterActionRecyclerViewItemView. It also accepts item lists through the NewsListAdapter
 * interface.
 */
package cn.com.elrotor.mobile.xiangwen.reporteraction;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.BaseRecyclerViewAdapter;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.common.router.newslist.NewsListAdapter;
import cn.com.elrotor.mobile.xiangwen.reporteraction.views.itemview.ReporterActionRecyclerViewItemView;
import cn.com.elrotor.mobile.xiangwen.reporteraction.views.itemview.ReporterActionRecyclerViewItemViewModel;

public class ReporterActionRecyclerViewAdapter extends BaseRecyclerViewAdapter implements NewsListAdapter {

    /**
     * The only view type this adapter creates holders for.
     */
    private static final int reporterActionViewType = 1;

    /**
     * Any item that is not a ReporterActionRecyclerViewItemViewModel maps to -1.
     * onCreateViewHolder has no branch for -1 and returns null for it, so the list must hold only
     * reporter-action view models.
     */
    @Override
    public int getItemViewType(int position) {
        if (mItems.get(position) instanceof ReporterActionRecyclerViewItemViewModel) {
            return reporterActionViewType;
        }
        return -1;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == reporterActionViewType) {
            return new BaseViewHolder(new ReporterActionRecyclerViewItemView(parent.getContext()));
        }
        return null;
    }

    /**
     * Wraps the incoming list in a new ArrayList before passing it to setItems, so later changes
     * to the caller's list do not reach the adapter's copy.
     */
    @Override
    public void setItems(List<BaseViewModel> newsList) {
        setItems(new ArrayList<>(newsList));
    }
}
