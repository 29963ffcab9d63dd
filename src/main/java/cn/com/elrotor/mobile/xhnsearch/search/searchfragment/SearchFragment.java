/*
 * Hosts news search results in a refreshable list. Searches are passed to SearchViewModel, and
 * clearSearch tears down the adapter.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment;

import androidx.lifecycle.ViewModelProvider;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.recyclerview.BaseMvvmRecyclerViewFragment;
import cn.com.elrotor.mobile.common.router.search.SearchInterface;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.common.SearchRecyclerViewAdapter;

/**
 * 新闻搜索结果
 */
public class SearchFragment extends BaseMvvmRecyclerViewFragment<SearchViewModel, SearchRecyclerViewAdapter> implements SearchInterface {

    @Override
    public void clearSearch() {
        // Skipped when no adapter has been created yet.
        if (mAdapter != null) {
            mAdapter.onDestroy();
        }
    }

    @Override
    public void onSearch(String key) {
        viewModel.search(key);
    }

    @Override
    public SearchRecyclerViewAdapter createAdapter() {
        return new SearchRecyclerViewAdapter();
    }

    @Override
    public SearchViewModel createViewModel() {
        // Obtained through a ViewModelProvider owned by this fragment with the application-level
        // factory, so the fragment gets back the same instance while its ViewModel store lives.
        return new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(BaseApplication.INSTANCE)).get(SearchViewModel.class);
    }

    @Override
    protected String getFragmentTag() {
        return "SearchFragment";
    }

    @Override
    public boolean isSmartRefreshLayoutEnabled() {
        // Turns on the pull-to-refresh layout provided by the base class.
        return true;
    }
}
