/*
 * Supplies the model behind the reporter-action list to the generic MVVM base.
 */
package cn.com.elrotor.mobile.xiangwen.reporteraction;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;

public class ReporterActionViewModel extends MvvmBaseViewModel<BaseViewModel> {

    /**
     * Passes this view model into the model's constructor.
     */
    @Override
    public ReporterActionModel createModel() {
        return new ReporterActionModel(this);
    }
}
