/*
 * Shows short toasts through one static Toast, cancelling the previous one first so rapid messages
 * replace each other instead of queueing.
 */
package cn.com.elrotor.mobile.base.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import cn.com.elrotor.mobile.base.application.BaseApplication;

/**
 * 全局唯一的吐司，新的提示会替换正在显示的提示
 */
public class MyToast {
    private static Toast mToast;

    public static void show(String msg) {
        show(BaseApplication.INSTANCE, msg);
    }

    public static void show(Context context, String msg) {
        // A null context or an empty message shows nothing.
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (mToast != null) {
            mToast.cancel();
        }
        // The application context is used so the stored toast does not keep an activity alive.
        mToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        mToast.show();
    }

    /**
     * 显示图片吐司
     */
    public static void showWithResId(Context context, int resId) {
        // Image toasts go to MyDlgToast; the static Toast above is not involved.
        MyDlgToast.showWithResId(context, resId);
    }
}
