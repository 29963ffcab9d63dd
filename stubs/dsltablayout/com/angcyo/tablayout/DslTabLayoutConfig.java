// Stand-in for DslTabLayout (com.github.angcyo:DslTablayout, not served): com.angcyo.tablayout.DslTabLayoutConfig
package com.angcyo.tablayout;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

/** The colours of the tabs of a {@link DslTabLayout}. */
public class DslTabLayoutConfig {

    private final DslTabLayout tabLayout;
    private int tabSelectColor = Color.WHITE;
    private int tabDeselectColor = Color.parseColor("#999999");

    DslTabLayoutConfig(DslTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    public int getTabSelectColor() {
        return tabSelectColor;
    }

    public void setTabSelectColor(int color) {
        tabSelectColor = color;
        updateTabs();
    }

    public int getTabDeselectColor() {
        return tabDeselectColor;
    }

    public void setTabDeselectColor(int color) {
        tabDeselectColor = color;
        updateTabs();
    }

    void updateTabs() {
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            View child = tabLayout.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == tabLayout.getCurrentItemIndex() ? tabSelectColor : tabDeselectColor);
            }
        }
    }
}
