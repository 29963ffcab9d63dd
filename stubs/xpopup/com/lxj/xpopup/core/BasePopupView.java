// Stand-in for XPopup (com.github.li-xiaojun:XPopup, not served): com.lxj.xpopup.core.BasePopupView
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 弹窗基类：内容放在一个无标题的Dialog里显示
 */
public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    /**
     * 内容布局，0表示内容由子类自己添加
     */
    protected int getImplLayoutId() {
        return 0;
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * 内容创建完成后回调一次
     */
    protected void onCreate() {
    }

    public BasePopupView show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // XPopup shows its pop-up on the main thread
            new Handler(Looper.getMainLooper()).post(this::show);
            return this;
        }
        if (isShow()) {
            return this;
        }
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            onCreate();
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onCreated(this);
            }
        }
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.beforeShow(this);
        }
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        dialog.setContentView(this);
        dialog.setCancelable(popupInfo.isDismissOnBackPressed);
        dialog.setCanceledOnTouchOutside(popupInfo.isDismissOnTouchOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(getGravity());
            if (getGravity() == Gravity.BOTTOM) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            if (!popupInfo.hasShadowBg) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (popupInfo.xPopupCallback != null) {
                    popupInfo.xPopupCallback.onDismiss(BasePopupView.this);
                }
                if (popupInfo.isDestroyOnDismiss && getParent() != null) {
                    ((ViewGroup) getParent()).removeView(BasePopupView.this);
                }
            }
        });
        // This stub shows the dialog at once, with no show animation, unlike XPopup, which
        // animates its pop-ups in and out.
        dialog.show();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow(this);
        }
        return this;
    }

    public void dismiss() {
        if (isShow()) {
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.beforeDismiss(this);
            }
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }
}
