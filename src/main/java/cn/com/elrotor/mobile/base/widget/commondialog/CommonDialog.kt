/*
 * Static helpers that build XPopup loading, bottom-list and confirm popups. Shorter overloads fill
 * in defaults ("请选择" and "提示" titles, "取消"/"确认" buttons, a loading string resource) and delegate
 * to the fullest overload of their kind. Loading views are returned unshown for the caller to show
 * and dismiss, while list and confirm popups are shown at once.
 */
package cn.com.elrotor.mobile.base.widget.commondialog

import android.content.Context
import cn.com.elrotor.mobile.base.R
import cn.com.elrotor.mobile.base.application.BaseApplication
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.interfaces.XPopupCallback

class CommonDialog {
    companion object {
        /**
         * The text is resolved through the given context before delegating, so an unknown resId
         * throws here.
         */
        fun createLoading(context: Context, resId: Int, cancelable: Boolean): LoadingPopupView {
            val text = context.getString(resId)
            return createLoadingView(context, text, cancelable)
        }

        fun createLoadingView(context: Context): LoadingPopupView {
            // The text comes from the application instance rather than context, so this throws if
            // BaseApplication.INSTANCE is still null.
            return createLoadingView(context, BaseApplication.INSTANCE!!.getString(R.string.loading), true)
        }

        fun showBottomMenuDialog(context: Context, list: Array<String>, onSelectListener: OnSelectListener) {
            showBottomMenuDialog(context, "请选择", list, onSelectListener, null)
        }

        fun showConfirmDialog(context: Context, content: String, confirmCallBack: OnConfirmListener) {
            showConfirmDialog(context, "提示", content, "取消", "确认", confirmCallBack)
        }

        /**
         * Cancelable sets both back-press and outside-touch dismissal.
         */
        fun createLoadingView(context: Context, content: String, cancelable: Boolean): LoadingPopupView {
            return XPopup.Builder(context)
                    .dismissOnBackPressed(cancelable)
                    .dismissOnTouchOutside(cancelable)
                    .hasShadowBg(false)
                    .asLoading(content) as LoadingPopupView
        }

        fun showBottomMenuDialog(context: Context, list: Array<String>, onSelectListener: OnSelectListener, callback: XPopupCallback) {
            showBottomMenuDialog(context, "请选择", list, onSelectListener, callback)
        }


        fun showConfirmDialog(context: Context, content: String, textCancel: String, textConfirm: String, confirmCallBack: OnConfirmListener) {
            showConfirmDialog(context, "提示", content, textCancel, textConfirm, confirmCallBack)
        }

        /**
         * A null callback is passed straight to setPopupCallback.
         */
        fun showBottomMenuDialog(context: Context, title: String, list: Array<String>, onSelectListener: OnSelectListener, callback: XPopupCallback?) {
            XPopup.Builder(context)
                    .setPopupCallback(callback)
                    .asBottomList(title, list, onSelectListener)
                    .show()
        }


        /**
         * Back press and outside touch are disabled, so only the buttons close it, and it is
         * destroyed on dismiss.
         */
        fun showConfirmDialog(context: Context, title: String, content: String, textCancel: String, textConfirm: String, confirmCallBack: OnConfirmListener) {
            XPopup.Builder(context)
                    .isDestroyOnDismiss(true)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asConfirm(title, content, textCancel, textConfirm, confirmCallBack, null, false)
                    .show()
        }
    }
}
