// Stand-in for XPopup (com.github.li-xiaojun:XPopup, not served): com.lxj.xpopup.interfaces.OnConfirmListener
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
