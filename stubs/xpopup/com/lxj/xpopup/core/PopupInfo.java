// Stand-in for XPopup (com.github.li-xiaojun:XPopup, not served): com.lxj.xpopup.core.PopupInfo
package com.lxj.xpopup.core;

import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * 弹窗的配置
 */
public class PopupInfo {
    /**
     * These three are primitive here, unlike the library's Boolean fields, so a null passed to the
     * matching Builder setter throws NullPointerException on unboxing.
     */
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public boolean isDestroyOnDismiss = false;
    public XPopupCallback xPopupCallback;
}
