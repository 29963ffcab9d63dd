package cn.com.elrotor.mobile.xhnmedia.witness.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.com.elrotor.mobile.base.util.WitnessDeleteDialogCallback;
import cn.com.elrotor.mobile.xhnmedia.R;

/**
 * 删除作品的确认对话框
 */
public class WitnessDeleteDialog extends Dialog {
    private final WitnessDeleteDialogCallback callback;

    public WitnessDeleteDialog(Context context, WitnessDeleteDialogCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_witness_delete);
        findViewById(R.id.tv_delete_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onClick();
            }
        });
        findViewById(R.id.tv_delete_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
