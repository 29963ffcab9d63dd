/*
 * Keeps accountId and type and passes them, with itself as listener, to the BenKePersonalModel it
 * creates.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.benke.personal

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel

/**
 * 本客个人主页 ViewModel
 */
class BenKePersonalViewModel(private val accountId: String, private val type: Int) : MvvmBaseViewModel<BaseViewModel>() {
    override fun createModel(): BenKePersonalModel = BenKePersonalModel(accountId, type, this)
}
