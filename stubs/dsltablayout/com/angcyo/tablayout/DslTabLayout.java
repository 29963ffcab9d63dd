// Stand-in for DslTabLayout (com.github.angcyo:DslTablayout, not served): com.angcyo.tablayout.DslTabLayout
package com.angcyo.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** A row of tabs: the selected child is drawn in the select colour, the others in the deselect colour. */
public class DslTabLayout extends LinearLayout {

    private final DslTabLayoutConfig tabLayoutConfig = new DslTabLayoutConfig(this);
    private int currentItemIndex = 0;

    public DslTabLayout(Context context) {
        super(context);
    }

    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DslTabLayoutConfig getTabLayoutConfig() {
        return tabLayoutConfig;
    }

    public int getCurrentItemIndex() {
        return currentItemIndex;
    }

    public void setCurrentItem(int index) {
        currentItemIndex = index;
        tabLayoutConfig.updateTabs();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        tabLayoutConfig.updateTabs();
    }
}
