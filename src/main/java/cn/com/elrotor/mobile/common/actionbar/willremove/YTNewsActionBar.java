/*
 * Declares an action bar that fixes the base's type parameters to YtXhnCloudNewsActionBarBinding
 * and BaseViewModel, adding only a private boolean flag.
 */
package cn.com.elrotor.mobile.common.actionbar.willremove;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.databinding.YtXhnCloudNewsActionBarBinding;

public class YTNewsActionBar extends BaseNewsActionBar<YtXhnCloudNewsActionBarBinding, BaseViewModel> {
    private boolean enabled;
}
