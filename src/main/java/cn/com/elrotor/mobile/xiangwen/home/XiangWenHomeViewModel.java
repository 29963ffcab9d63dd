/*
 * Page view model for the home header; its model reports results back through this object, which
 * is passed in as the listener.
 */
package cn.com.elrotor.mobile.xiangwen.home;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;

public class XiangWenHomeViewModel extends MvvmBaseViewModel<BaseViewModel> {
    @Override
    public XiangWenHomeModel createModel() {
        return new XiangWenHomeModel(this);
    }
}
