/*
 * Wraps one news item for EditorSubView together with an index and the two separator flags that
 * view reads.
 */
package com.evnedor.wxhn.newslist.home.views.editor;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

public class EditorSubViewModel extends BaseViewModel {
    public BaseViewModel item;
    public int index;
    public boolean showBottomLine;
    public boolean showDivider;
}
