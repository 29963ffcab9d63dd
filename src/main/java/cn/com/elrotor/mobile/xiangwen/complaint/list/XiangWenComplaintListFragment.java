/*
 * Complaint list screen built on BaseMvvmRecyclerViewFragment. newInstance stores area, cid and
 * mine in the arguments, and createViewModel copies them onto XiangWenComplaintListViewModel,
 * which passes them to the model that builds the request. Rows are drawn by
 * LatestFeedbackRecyclerViewAdapter, and pull-to-refresh is turned on.
 */
package cn.com.elrotor.mobile.xiangwen.complaint.list;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.recyclerview.BaseMvvmRecyclerViewFragment;
import cn.com.elrotor.mobile.xiangwen.latestfeedback.LatestFeedbackRecyclerViewAdapter;

/**
 * 投诉列表，参数：area 地区，cid 类型，mine 我的消息
 */
public class XiangWenComplaintListFragment extends BaseMvvmRecyclerViewFragment<XiangWenComplaintListViewModel, LatestFeedbackRecyclerViewAdapter> {

    /**
     * area may be null for no area filter. cid 0 means no type filter, because
     * XiangWenComplaintListModel leaves it out.
     */
    public static XiangWenComplaintListFragment newInstance(String area, int cid, boolean mine) {
        Bundle args = new Bundle();
        args.putString("area", area);
        args.putInt("cid", cid);
        args.putBoolean("mine", mine);
        XiangWenComplaintListFragment fragment = new XiangWenComplaintListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public LatestFeedbackRecyclerViewAdapter createAdapter() {
        return new LatestFeedbackRecyclerViewAdapter();
    }

    @Override
    public XiangWenComplaintListViewModel createViewModel() {
        // ViewModelProvider scopes the view model to this fragment, so the same instance comes
        // back after a configuration change. The filters are reassigned from the arguments each
        // time.
        XiangWenComplaintListViewModel listViewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(BaseApplication.INSTANCE)).get(XiangWenComplaintListViewModel.class);
        if (getArguments() != null) {
            listViewModel.area = getArguments().getString("area");
            listViewModel.cid = getArguments().getInt("cid");
            listViewModel.mine = getArguments().getBoolean("mine");
        }
        return listViewModel;
    }

    @Override
    protected String getFragmentTag() {
        return XiangWenComplaintListFragment.class.getSimpleName();
    }

    @Override
    public boolean isSmartRefreshLayoutEnabled() {
        return true;
    }
}
