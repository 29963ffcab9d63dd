/*
 * Explanation dialog that neither the back key nor an outside tap can close. Its single button
 * forwards to a listener set by the caller, who then requests the permissions.
 */
package cn.com.elrotor.mobile.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.com.elrotor.mobile.base.R;

/**
 * 申请权限前的说明对话框，点击按钮后由调用方发起权限申请
 */
public class GetPermissionsDialog extends Dialog {
    private View.OnClickListener listener;

    public GetPermissionsDialog(Context context) {
        super(context, R.style.alert_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * 设置“去开启”按钮的点击事件
     */
    public void set(View.OnClickListener listener) {
        // The listener is read at click time, so it may be set before or after the dialog is
        // shown; a replacement takes effect on the next click.
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_get_permissions);
        findViewById(R.id.btn_get_permissions).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the button does nothing, and the dialog never dismisses itself
                // here, leaving that to the listener.
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }
}
