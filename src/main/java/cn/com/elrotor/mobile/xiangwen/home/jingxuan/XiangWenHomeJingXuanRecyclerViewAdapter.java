/*
 * Maps each item model in the list to a view type and builds the matching custom view for it.
 * getItemViewType checks the item's class with instanceof in a fixed order and returns the first
 * match. onCreateViewHolder turns that number into a new view wrapped in a BaseViewHolder.
 */
package cn.com.elrotor.mobile.xiangwen.home.jingxuan;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.recyclerview.BaseRecyclerViewAdapter;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.xiangwen.common.complaintview.ComplaintView;
import cn.com.elrotor.mobile.xiangwen.common.complaintview.ComplaintViewModel;
import cn.com.elrotor.mobile.xiangwen.common.huatiview.HuatiView;
import cn.com.elrotor.mobile.xiangwen.common.huatiview.HuatiViewModel;
import cn.com.elrotor.mobile.xiangwen.home.views.banner.XiangwenBannerView;
import cn.com.elrotor.mobile.xiangwen.home.views.banner.XiangwenBannerViewModel;
import cn.com.elrotor.mobile.xiangwen.home.views.broadcastview.BroadcastView;
import cn.com.elrotor.mobile.xiangwen.home.views.broadcastview.BroadcastViewModel;
import cn.com.elrotor.mobile.xiangwen.home.views.gridviewpager.GridViewPagerView;
import cn.com.elrotor.mobile.xiangwen.home.views.gridviewpager.GridViewPagerViewModel;
import cn.com.elrotor.mobile.xiangwen.home.views.summaryview.SummaryView;
import cn.com.elrotor.mobile.xiangwen.home.views.summaryview.SummaryViewModel;

public class XiangWenHomeJingXuanRecyclerViewAdapter extends BaseRecyclerViewAdapter {
    //各种View type
    private static final int TYPE_SUMMARY = 1;
    /**
     * The values only need to be distinct and must not be −1, which getItemViewType returns for an
     * item of unknown class.
     */
    private static final int TYPE_GRID_PAGER = 2;
    private static final int TYPE_BROADCAST = 3;
    private static final int TYPE_COMPLAINT = 4;
    private static final int TYPE_HUATI = 5;
    private static final int TYPE_BANNER = 6;

    @Override
    public int getItemViewType(int position) {
        // The checks run in order, so if one model class extends another, the earlier check
        // decides the type.
        if (mItems.get(position) instanceof SummaryViewModel) {
            return TYPE_SUMMARY;
        } else if (mItems.get(position) instanceof GridViewPagerViewModel) {
            return TYPE_GRID_PAGER;
        } else if (mItems.get(position) instanceof BroadcastViewModel) {
            return TYPE_BROADCAST;
        } else if(mItems.get(position) instanceof ComplaintViewModel) {
            return TYPE_COMPLAINT;
        }else if (mItems.get(position) instanceof HuatiViewModel) {
            return TYPE_HUATI;
        } else if (mItems.get(position) instanceof XiangwenBannerViewModel) {
            return TYPE_BANNER;
        }
        // No class matched; onCreateViewHolder has no branch for −1 and returns null for it.
        return -1;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Built on every call but applied only to the banner, which gets full width and
        // wrap-content height; the other views keep their own layout params.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (viewType == TYPE_SUMMARY) {
            return new BaseViewHolder(new SummaryView(parent.getContext()));
        } else if (viewType == TYPE_GRID_PAGER) {
            return new BaseViewHolder(new GridViewPagerView(parent.getContext()));
        } else if (viewType == TYPE_BROADCAST) {
            return new BaseViewHolder(new BroadcastView(parent.getContext()));
        } else if (viewType == TYPE_COMPLAINT) {
            return new BaseViewHolder(new ComplaintView(parent.getContext()));
        } else if (viewType == TYPE_HUATI) {
            return new BaseViewHolder(new HuatiView(parent.getContext()));
        } else if (viewType == TYPE_BANNER) {
            XiangwenBannerView bannerView = new XiangwenBannerView(parent.getContext());
            bannerView.setLayoutParams(layoutParams);
            return new BaseViewHolder(bannerView);
        }
        return null;
    }
}
