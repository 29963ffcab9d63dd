/*
 * Shows the selected list by plugging its view model and the multi-type adapter into the base
 * recycler fragment, with its own refresh layout turned off.
 */
package cn.com.elrotor.mobile.xiangwen.home.jingxuan;

import androidx.lifecycle.ViewModelProvider;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.recyclerview.BaseMvvmRecyclerViewFragment;

public class XiangwenHomeJingXuanFragment extends BaseMvvmRecyclerViewFragment<XiangWenHomeJIngXuanViewModel, XiangWenHomeJingXuanRecyclerViewAdapter> {
    @Override
    public XiangWenHomeJIngXuanViewModel createViewModel() {
        // The view model is scoped to this fragment and created through the application's factory.
        return new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(BaseApplication.INSTANCE)).get(XiangWenHomeJIngXuanViewModel.class);
    }

    @Override
    protected String getFragmentTag() {
        return "XiangwenHomeJingXuanFragment";
    }

    @Override
    public XiangWenHomeJingXuanRecyclerViewAdapter createAdapter() {
        return new XiangWenHomeJingXuanRecyclerViewAdapter() ;
    }

    @Override
    public boolean isSmartRefreshLayoutEnabled() {
        // Turned off because the parent home screen's refresh layout already wraps this list.
        return false;
    }
}
