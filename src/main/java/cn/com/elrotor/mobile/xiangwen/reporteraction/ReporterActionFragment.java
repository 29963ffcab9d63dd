/*
 * Screen that shows reporter actions as a list. It gives the base recycler-view fragment its
 * adapter, its view model and its tag, and it turns off smart refresh.
 */
package cn.com.elrotor.mobile.xiangwen.reporteraction;

import androidx.lifecycle.ViewModelProvider;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.recyclerview.BaseMvvmRecyclerViewFragment;

public class ReporterActionFragment extends BaseMvvmRecyclerViewFragment<ReporterActionViewModel, ReporterActionRecyclerViewAdapter> {

    @Override
    public ReporterActionRecyclerViewAdapter createAdapter() {
        return new ReporterActionRecyclerViewAdapter();
    }

    /**
     * The provider is scoped to this fragment, so repeated calls during the fragment's lifetime
     * return the same ReporterActionViewModel. AndroidViewModelFactory builds it with the
     * application instance.
     */
    @Override
    public ReporterActionViewModel createViewModel() {
        return new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(BaseApplication.INSTANCE)).get(ReporterActionViewModel.class);
    }

    @Override
    protected String getFragmentTag() {
        return ReporterActionFragment.class.getSimpleName();
    }

    /**
     * Returning false tells the base fragment not to enable the smart refresh layout for this
     * list.
     */
    @Override
    public boolean isSmartRefreshLayoutEnabled() {
        return false;
    }
}
