/*
 * Page view model for the featured tab; createModel builds a XiangWenHomeJingXuanModel that
 * reports its results back to this object as the listener.
 */
package cn.com.elrotor.mobile.xiangwen.home.jingxuan;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;

public class XiangWenHomeJIngXuanViewModel extends MvvmBaseViewModel<BaseViewModel> {
    @Override
    public XiangWenHomeJingXuanModel createModel() {
        return new XiangWenHomeJingXuanModel(this);
    }
}
