/*
 * Declares an empty action bar that fixes the base's type parameters to the homepage action bar
 * binding and BaseViewModel.
 */
package cn.com.elrotor.mobile.common.actionbar.willremove;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.databinding.XhnCloudHomepageActionBarBinding;

public class HomePageActionBar extends BaseNewsActionBar<XhnCloudHomepageActionBarBinding, BaseViewModel> {
}
