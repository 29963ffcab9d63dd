/*
 * Dismisses a dialog only when it is showing and its host Activity, found by unwrapping the
 * dialog's context, is not finishing.
 */
package cn.com.elrotor.mobile.base.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * 安全地关闭对话框，宿主Activity已结束时不再操作窗口
 */
public class SafeDialogOper {

    public static void safeDismissDialog(Dialog dialog) {
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        Context context = dialog.getContext();
        // The dialog's context may wrap the Activity, so base contexts are peeled until an
        // Activity or a non-wrapper is reached.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // When no Activity is found, dismiss still runs.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog.dismiss();
    }
}
