/*
 * Declares an empty generic base tying an action bar to one binding type and one view-model type.
 */
package cn.com.elrotor.mobile.common.actionbar.willremove;

import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

public abstract class BaseNewsActionBar <T extends ViewDataBinding,S extends BaseViewModel>{
}
