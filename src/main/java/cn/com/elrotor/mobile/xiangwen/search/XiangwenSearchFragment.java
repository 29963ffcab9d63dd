/*
 * Search results screen. The host calls onSearch(key), and this fragment passes the key to the
 * view model, which fills the list through the base recycler-view fragment. clearSearch lets the
 * adapter clean up.
 */
package cn.com.elrotor.mobile.xiangwen.search;

import androidx.lifecycle.ViewModelProvider;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.recyclerview.BaseMvvmRecyclerViewFragment;
import cn.com.elrotor.mobile.common.router.search.SearchInterface;
import cn.com.elrotor.mobile.xiangwen.R;

public class XiangwenSearchFragment extends BaseMvvmRecyclerViewFragment<XiangWenSearchViewModel, XiangWenSearchRecyclerViewAdapter> implements SearchInterface {

    /**
     * The null check covers a call that arrives before the base fragment has created the adapter.
     */
    @Override
    public void clearSearch() {
        if (mAdapter != null) {
            mAdapter.onDestroy();
        }
    }

    @Override
    public void onSearch(String key) {
        viewModel.search(key);
    }

    @Override
    public XiangWenSearchRecyclerViewAdapter createAdapter() {
        return new XiangWenSearchRecyclerViewAdapter();
    }

    @Override
    public XiangWenSearchViewModel createViewModel() {
        return new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(BaseApplication.INSTANCE)).get(XiangWenSearchViewModel.class);
    }

    /**
     * Image shown when a search returns nothing.
     */
    @Override
    public int getTipsEmptyResource() {
        return R.mipmap.tips_no_found;
    }

    @Override
    protected String getFragmentTag() {
        return "XiangwenHomeJingXuanFragment";
    }

    /**
     * Returning true enables the base fragment's smart refresh layout for the results.
     */
    @Override
    public boolean isSmartRefreshLayoutEnabled() {
        return true;
    }
}
