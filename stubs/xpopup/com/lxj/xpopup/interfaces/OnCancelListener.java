// Stand-in for XPopup (com.github.li-xiaojun:XPopup, not served): com.lxj.xpopup.interfaces.OnCancelListener
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
