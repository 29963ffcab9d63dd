/*
 * Data for a title item: the text in title, which is null until set.
 */
package cn.com.elrotor.mobile.local.citychanneledit.views.titleview;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

public class TitleViewModel extends BaseViewModel {
    public String title;
}
