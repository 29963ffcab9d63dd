/*
 * Shows a view model's paged list in a RecyclerView wrapped in a smart refresh layout; subclasses
 * supply the adapter and choose between two load-more modes. onViewCreated creates the adapter
 * only once, then wires next-page loading either to the refresh layout's load-more callback or to
 * a scroll listener near the list end. It then attaches a linear layout manager and the adapter,
 * and registers tips whose refresh action calls viewModel.refresh. When data arrives,
 * onNetworkResponded stops the refresh and load-more indicators and, if asked, replaces the
 * adapter's items.
 */
package cn.com.elrotor.mobile.base.recyclerview;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.R;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.databinding.FragmentBaseRecyclerviewBinding;
import cn.com.elrotor.mobile.base.mvvm.view.MvvmFragment;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;

public abstract class BaseMvvmRecyclerViewFragment<VM extends MvvmBaseViewModel, ADAPTER extends BaseRecyclerViewAdapter> extends MvvmFragment<FragmentBaseRecyclerviewBinding, VM, BaseViewModel> implements Observer {

    /**
     * Kept across view recreation, so items survive when the fragment's view is rebuilt.
     */
    protected ADAPTER mAdapter;

    public BaseMvvmRecyclerViewFragment() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_recyclerview;
    }

    public abstract ADAPTER createAdapter();

    public abstract boolean isSmartRefreshLayoutEnabled();

    @Override
    public void onNetworkResponded(ArrayList<BaseViewModel> newList, boolean updateView) {
        // Both indicators are stopped before the updateView check, so spinners end even when the
        // list is left unchanged; 0 means no delay.
        viewDataBinding.smartLayout.finishLoadMore(0);
        viewDataBinding.smartLayout.finishRefresh();
        if (updateView) {
            showSuccess();
            // Cached view holders from the previous list are dropped before the new items are
            // bound.
            viewDataBinding.recyclerview.getRecycledViewPool().clear();
            mAdapter.setItems(newList);
        }
    }

    @Override
    public void onViewCreated() {
        // The adapter is built only when none exists; a recreated view reuses the old one.
        if (mAdapter == null) {
            mAdapter = createAdapter();
        }
        if (isSmartRefreshLayoutEnabled()) {
            viewDataBinding.smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    viewModel.loadNextPage();
                }
            });
        } else {
            viewDataBinding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                // Limits each drag gesture to one next-page request; a new drag resets it.
                private boolean hasLoadMore;

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        hasLoadMore = false;
                    }

                    // Runs when a drag ends, in either the settling or the idle state. With 20
                    // items and last visible position 16, 20-16-1 = 3 remain, which is within the
                    // threshold, so a page is loaded; at position 15, 4 remain and nothing
                    // happens.
                    if (newState != RecyclerView.SCROLL_STATE_DRAGGING) {
                        if (!hasLoadMore) {
                            // The cast holds because a LinearLayoutManager is set further down in
                            // onViewCreated.
                            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                            int totalItemCount = recyclerView.getAdapter().getItemCount();
                            //剩余不超过THRESHOLD_LOAD_MORE个item时自动加载
                            if (totalItemCount - lastVisibleItem - 1 <= THRESHOLD_LOAD_MORE) {
                                hasLoadMore = true;
                                viewModel.loadNextPage();
                            }
                        }
                    }

                }

                private static final int THRESHOLD_LOAD_MORE = 3;

            });
        }
        viewDataBinding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        viewDataBinding.recyclerview.setAdapter(mAdapter);
        if (isSmartRefreshLayoutEnabled()) {
            initTips(viewDataBinding.smartLayout, new DefaultTipsHelper.RefreshListener() {
                @Override
                public void callRefresh() {
                    viewModel.refresh();
                }
            });
        } else {
            // In scroll mode pull-to-refresh is turned off, and the tips attach to the list
            // instead of the refresh layout.
            viewDataBinding.smartLayout.setEnableRefresh(false);
            initTips(viewDataBinding.recyclerview, new DefaultTipsHelper.RefreshListener() {
                @Override
                public void callRefresh() {
                    viewModel.refresh();
                }
            });
        }
    }

}
