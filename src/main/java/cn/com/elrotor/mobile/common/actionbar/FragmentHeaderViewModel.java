/*
 * Holds the settings FragmentHeaderView.setDataToView reads once: action icons, secondary shadow,
 * action bar params, tab strip type, bottom line and transparency.
 */
package cn.com.elrotor.mobile.common.actionbar;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.actionbar.views.ActionBar;

public class FragmentHeaderViewModel extends BaseViewModel {
    public boolean showActionIcons = true;
    public boolean showSecondaryView = false;
    public ActionBar.ActionBarParams actionBarParams  = new ActionBar.ActionBarParams();
    /**
     * No default: it must be set before the view is built, since switching on a null enum throws
     * NullPointerException.
     */
    public FragmentHeaderViewModel.TabLayoutType tabLayoutType;
    public boolean showBottomLine = false;
    public boolean isTransparent = false;
    public boolean isHomePage = true;
    public boolean showActionBar = true;
    public boolean showBack = false;
    public boolean showSearch = false;
    public boolean showLargerBg = false;
    public boolean isNeedAdaptStatusBar = false;
    public boolean isLeftEnable = true;
    public boolean isNightModeEnable = true;
    public boolean isLeftMore = false;

    public enum TabLayoutType {
        DSLFragmentTabHost(0),
        FragmentTabHost(1),
        RecyclerView(2),
        None(3);
        /**
         * Numbers match declaration order, 0 through 3.
         */
        private final int type;

        TabLayoutType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
