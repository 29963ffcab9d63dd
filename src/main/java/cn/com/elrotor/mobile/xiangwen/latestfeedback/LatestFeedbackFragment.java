/*
 * Hosts the latest-feedback list on the shared MVVM recycler-view fragment base. It supplies the
 * adapter, a tag and the view model, and turns off the smart refresh layout.
 */
package cn.com.elrotor.mobile.xiangwen.latestfeedback;

import androidx.lifecycle.ViewModelProvider;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.recyclerview.BaseMvvmRecyclerViewFragment;

public class LatestFeedbackFragment extends BaseMvvmRecyclerViewFragment<LatestFeedbackViewModel, LatestFeedbackRecyclerViewAdapter> {
    @Override
    public LatestFeedbackRecyclerViewAdapter createAdapter() {
        return new LatestFeedbackRecyclerViewAdapter();
    }

    @Override
    protected String getFragmentTag() {
        return LatestFeedbackFragment.class.getSimpleName();
    }

    @Override
    public boolean isSmartRefreshLayoutEnabled() {
        return false;
    }

    @Override
    public LatestFeedbackViewModel createViewModel() {
        // Scoping the ViewModelProvider to this fragment keeps one view model instance across
        // configuration changes; the factory is built from the application instance.
        return new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(BaseApplication.INSTANCE)).get(LatestFeedbackViewModel.class);
    }
}
