/*
 * Builds a fixed confirmation dialog asking whether to keep playing video over mobile data. It
 * wires the caller's confirm, cancel and dismiss listeners onto a SweetAlertDialog and blocks
 * closing by the back key.
 */
package cn.com.elrotor.mobile.base.widget;

import android.content.Context;
import android.content.DialogInterface;

import cn.com.elrotor.mobile.base.R;
import cn.com.elrotor.mobile.base.widget.sweetalert.SweetAlertDialog;

public class AllowMobileNetworkPlayVideoDialog extends SweetAlertDialog {
    public AllowMobileNetworkPlayVideoDialog(Context context, OnSweetClickListener confirmClickListener, OnSweetClickListener cancelClickListener, DialogInterface.OnDismissListener onDismissListener) {
        super(context, 4);
        setTitleText("无可用WiFi，继续用移动网络播放？")
                .showContentText(false)
                .setConfirmText("继续播放")
                .setCustomImage(R.mipmap.icon_ask)
                .setConfirmClickListener(confirmClickListener)
                .showCancelButton(true)
                .setCancelText("　取消　");

        // A null cancel listener falls back to one that only dismisses, so the cancel button
        // always closes the dialog.
        if (cancelClickListener != null) {
            setCancelClickListener(cancelClickListener);
        } else {
            setCancelClickListener(new OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                }
            });
        }
        if (onDismissListener != null) {
            setOnDismissListener(onDismissListener);
        }
        // The user must pick a button, because back cannot close the dialog.
        setCancelable(false);
    }
}
