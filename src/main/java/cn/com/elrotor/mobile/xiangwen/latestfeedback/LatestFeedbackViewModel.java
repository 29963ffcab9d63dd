/*
 * View model for latest feedback, parameterized with BaseViewModel; its model is a
 * LatestFeedbackModel holding a reference back to it.
 */
package cn.com.elrotor.mobile.xiangwen.latestfeedback;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;

public class LatestFeedbackViewModel extends MvvmBaseViewModel<BaseViewModel> {
    @Override
    public LatestFeedbackModel createModel() {
        return new LatestFeedbackModel(this);
    }
}
