/*
 * Search results adapter built on BaseNewsListRecyclerViewAdapter. getItemViewType maps the class
 * of each view model in mItems to one of seven private view type constants. onCreateViewHolder
 * then builds the matching custom view for that constant, wraps it in a BaseViewHolder and records
 * it in viewHolders. Any other item class or view type falls through to the base adapter. Both
 * overrides share mItems and the constants, so a new result kind needs a new constant and a branch
 * in each method.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.common;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.activityview.ActivityView;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.activityview.ActivityViewModel;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.channelview.SearchResultChannelView;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.channelview.SearchResultChannelViewModel;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.labelview.LabelView;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.labelview.LabelViewModel;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.leaderview.LeaderView;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.leaderview.LeaderViewModel;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.recommendview.RecommendView;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.recommendview.RecommendViewModel;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.serviceview.SearchResultServiceView;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.serviceview.SearchResultServiceViewModel;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.tryallcontentview.TryAllContentView;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.tryallcontentview.TryAllContentViewModel;

import com.evnedor.wxhn.newslist.willremove.basenewslist.BaseNewsListRecyclerViewAdapter;

public class SearchRecyclerViewAdapter extends BaseNewsListRecyclerViewAdapter {
    /**
     * The values run from 65535 down to 65529. A new type must pick a number that
     * super.getItemViewType never returns; otherwise onCreateViewHolder would build one of these
     * views for a base item.
     */
    private static final int channelViewType = 65535;
    private static final int serviceViewType = 65534;
    private static final int labelViewType = 65533;
    private static final int activityViewType = 65532;
    private static final int leaderViewType = 65531;
    private static final int recommendViewType = 65530;
    private static final int tryAllViewType = 65529;

    public SearchRecyclerViewAdapter() {
        super(null);
    }

    @Override
    public int getItemViewType(int position) {
        // The first matching instanceof wins, which matters only if one view model class extends
        // another. position must be a valid index into mItems.
        if (mItems.get(position) instanceof SearchResultChannelViewModel) {
            return channelViewType;
        }else if (mItems.get(position) instanceof SearchResultServiceViewModel) {
            return serviceViewType;
        }else if (mItems.get(position) instanceof LabelViewModel) {
            return labelViewType;
        }else if (mItems.get(position) instanceof ActivityViewModel) {
            return activityViewType;
        }else if (mItems.get(position) instanceof LeaderViewModel) {
            return leaderViewType;
        }else if (mItems.get(position) instanceof RecommendViewModel) {
            return recommendViewType;
        }else if (mItems.get(position) instanceof TryAllContentViewModel) {
            return tryAllViewType;
        }
        // Items of any other class get whatever view type the base adapter assigns.
        return super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Fresh params per call: full parent width, height wrapping the item's content.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // When mItems is null or empty, every view type goes to the base adapter, even one that
        // equals a constant above.
        if(mItems != null && mItems.size() > 0) {
            if(viewType == channelViewType){
                // The view is built with the parent's context but not added to the parent;
                // RecyclerView attaches the holder's view itself.
                SearchResultChannelView mView = new SearchResultChannelView(parent.getContext());
                mView.setLayoutParams(params);
                BaseViewHolder baseViewHolder = new BaseViewHolder(mView);
                viewHolders.add(baseViewHolder);
                //加入视图引用集合
                return baseViewHolder;
            }else if (viewType == serviceViewType) {
                // Each branch below repeats the same steps: create the view, apply params, wrap
                // it, record it, return it.
                SearchResultServiceView mView = new SearchResultServiceView(parent.getContext());
                mView.setLayoutParams(params);
                BaseViewHolder baseViewHolder = new BaseViewHolder(mView);
                viewHolders.add(baseViewHolder);
                //加入视图引用集合
                return baseViewHolder;
            }else if (viewType == labelViewType) {
                LabelView mView = new LabelView(parent.getContext());
                mView.setLayoutParams(params);
                BaseViewHolder baseViewHolder = new BaseViewHolder(mView);
                viewHolders.add(baseViewHolder);
                //加入视图引用集合
                return baseViewHolder;
            }else if (viewType == activityViewType) {
                ActivityView mView = new ActivityView(parent.getContext());
                mView.setLayoutParams(params);
                BaseViewHolder baseViewHolder = new BaseViewHolder(mView);
                viewHolders.add(baseViewHolder);
                //加入视图引用集合
                return baseViewHolder;
            }else if (viewType == leaderViewType) {
                LeaderView mView = new LeaderView(parent.getContext());
                mView.setLayoutParams(params);
                BaseViewHolder baseViewHolder = new BaseViewHolder(mView);
                viewHolders.add(baseViewHolder);
                //加入视图引用集合
                return baseViewHolder;
            }else if (viewType == recommendViewType) {
                RecommendView mView = new RecommendView(parent.getContext());
                mView.setLayoutParams(params);
                BaseViewHolder baseViewHolder = new BaseViewHolder(mView);
                viewHolders.add(baseViewHolder);
                //加入视图引用集合
                return baseViewHolder;
            }else if (viewType == tryAllViewType) {
                // The row whose click asks for a search over all content.
                TryAllContentView mView = new TryAllContentView(parent.getContext());
                mView.setLayoutParams(params);
                BaseViewHolder baseViewHolder = new BaseViewHolder(mView);
                viewHolders.add(baseViewHolder);
                //加入视图引用集合
                return baseViewHolder;
            }
        }
        // Reached for base view types and whenever mItems is empty.
        return super.onCreateViewHolder(parent,viewType);
    }
}
