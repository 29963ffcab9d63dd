/*
 * Ties the home list to BenKeHomeModel, which reports its results back to this view model as its
 * listener.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.benke.home

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel

/**
 * 本客首页 ViewModel
 */
class BenKeHomeViewModel : MvvmBaseViewModel<BaseViewModel>() {
    override fun createModel(): BenKeHomeModel = BenKeHomeModel(this)
}
