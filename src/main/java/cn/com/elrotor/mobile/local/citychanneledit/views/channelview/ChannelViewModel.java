/*
 * Data for one channel item: a code and a display name, both public and null until set.
 */
package cn.com.elrotor.mobile.local.citychanneledit.views.channelview;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

public class ChannelViewModel extends BaseViewModel {
    public String code;
    public String name;
}
