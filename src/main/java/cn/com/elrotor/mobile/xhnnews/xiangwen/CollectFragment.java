/*
 * Shows the saved favourites stored locally through XWShoucangModel as a list that can't be pulled
 * to refresh or load more. onCreateView builds the view only once. It creates the adapter over the
 * shared favorites list, then the tips helper, then loads data and registers for bus events.
 * loadData swaps in a freshly read list and hands it to the adapter. Each CollectEvent triggers
 * loadData again. Tapping an item's delete control removes that entry from local storage and from
 * the list. Tapping elsewhere on an item opens its detail page.
 */
package cn.com.elrotor.mobile.xhnnews.xiangwen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.fragment.BaseFragment;
import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.base.tips.TipsHelper;
import cn.com.elrotor.mobile.common.rxbusevent.CollectEvent;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.xiangwen.db.XW_shoucang;
import cn.com.elrotor.mobile.xhnnews.xiangwen.model.XWShoucangModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * @function: 收藏列表Fragment
 */
public class CollectFragment extends BaseFragment {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private CollectFragmentRvAdapter adapter;
    /**
     * Holds the rows the adapter shows; loadData replaces this reference with the list read from
     * storage and passes the new list to the adapter.
     */
    private List<XW_shoucang> favorites = new ArrayList<>();
	private TipsHelper tipsHelper;

    private void initList() {

        // 初始化SmartRefreshLayout
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        // 不支持下拉刷新
        refreshLayout.setEnableRefresh(false);
        // 不支持上拉加载
        refreshLayout.setEnableLoadMore(false);
        // The adapter is given this same list object, so later removals through the adapter also
        // shrink favorites.
        adapter = new CollectFragmentRvAdapter(R.layout.fragment_fav_item, favorites);
        adapter.openLoadAnimation(1);
        //设置布局管理器
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        //设置全局点击监听
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // The position check drops clicks whose position is -1; only the delete control
                // inside an item is handled here.
                if (view.getId() == R.id.fragment_fav_item_del && position > -1) {

                    if (favorites != null && favorites.size() > 0) {
                        // 按id删除本地收藏
                        XWShoucangModel.deleteShoucang(getActivity(), favorites.
								get(position).getDID());
						// Removing through the adapter updates its list and the display together;
						// the plain list removal is used only when no adapter exists.
						if (CollectFragment.this.adapter != null) {
							CollectFragment.this.adapter.remove(position);
						} else {
							favorites.remove(position);
						}
						// For example, deleting the only remaining favourite leaves size 0, and
						// the empty tip with the no_shoucang image appears.
						if (favorites.size() <= 0) {
							tipsHelper.showEmpty(R.mipmap.no_shoucang);
						}
                    }


                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //下面的是启动XiangWenDetailActivity

                if (favorites == null || favorites.size() == 0) {
                    return;
                }

                XW_shoucang shoucang = favorites.get(position);

                // The detail screen takes the id and the news flag as strings, so both are
                // converted with String.valueOf.
                String xw_id = String.valueOf(shoucang.getDID());
                String isNews = String.valueOf(shoucang.getIsNews());
				XiangWenDetailActivity.start(getContext(), xw_id, isNews,false);

            }

        });

    }

	/**
	 * 加载收藏数据，无数据时显示空页面
	 */
	private void loadData() {
		// Needs an attached activity to read storage; when detached the call does nothing.
		if (getActivity() != null) {
			favorites = XWShoucangModel.getShoucangList(getActivity());
			// A null or empty result shows the empty tip and returns without touching the adapter.
			if (favorites == null || favorites.size() <= 0) {
				tipsHelper.showEmpty(R.mipmap.no_shoucang);
				return;
			}
			if (adapter != null) {
				adapter.setNewData(favorites);
			}
		}

	}


	static CollectFragment newInstance() {
        return new CollectFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // contentView is kept across calls, so the inflation, setup, first load and bus
        // registration run only once per fragment instance.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_xiangwen_list, container, false);

            refreshLayout = contentView.findViewById(R.id.xiangwen_list_smartLayout);
            recyclerView = contentView.findViewById(R.id.xiangwen_list_recyclerview);
            //完成初始化
            initList();
            // initList must run first, because it creates the adapter set here.
            recyclerView.setAdapter(adapter);

			// The tips helper must exist before loadData, which uses it when the list is empty;
			// its retry action reloads from storage.
			tipsHelper = new DefaultTipsHelper(getContext(), recyclerView, new DefaultTipsHelper.RefreshListener() {
				@Override
				public void callRefresh() {
					loadData();
				}
			});
			loadData();
			bindRxBus();
        }
        // The cached view may still be attached to an earlier container, and a view with a parent
        // can't be added again.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

	/**
	 * Each CollectEvent reloads the whole list from storage, so changes made elsewhere show up
	 * here.
	 */
	@Subscribe
	public void onCollectEvent(CollectEvent event) {
		loadData();
	}
}
