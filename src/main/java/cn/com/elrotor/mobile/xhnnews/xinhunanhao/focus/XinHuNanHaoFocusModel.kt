/*
 * Subclasses MvvmBaseViewModel and overrides createModel to build a XinHuNanHaoFocusPageModel from
 * this view model, so the base class takes its model from here.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus

import androidx.compose.runtime.internal.StabilityInferred
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel

@StabilityInferred(parameters = 0)
class XinHuNanHaoFocusModel : MvvmBaseViewModel<BaseViewModel>() {
    override fun createModel(): MvvmBaseModel<*, *> {
        return XinHuNanHaoFocusPageModel(this)
    }
}
