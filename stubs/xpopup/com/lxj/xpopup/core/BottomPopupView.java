// Stand-in for XPopup (com.github.li-xiaojun:XPopup, not served): com.lxj.xpopup.core.BottomPopupView
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

/**
 * 从底部弹出的弹窗
 */
public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }
}
