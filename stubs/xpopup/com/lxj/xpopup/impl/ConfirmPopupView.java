// Stand-in for XPopup (com.github.li-xiaojun:XPopup, not served): com.lxj.xpopup.impl.ConfirmPopupView
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * 确认弹窗：标题、内容、取消/确认按钮
 */
public class ConfirmPopupView extends BasePopupView {

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence cancelText,
                            CharSequence confirmText, final OnConfirmListener confirmListener,
                            final OnCancelListener cancelListener, boolean isHideCancel) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            layout.addView(titleView);
        }
        TextView contentView = new TextView(context);
        contentView.setText(content);
        layout.addView(contentView);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(TextUtils.isEmpty(cancelText) ? "取消" : cancelText);
        cancel.setVisibility(isHideCancel ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
            }
        });
        Button confirm = new Button(context);
        confirm.setText(TextUtils.isEmpty(confirmText) ? "确定" : confirmText);
        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                // Dismisses after every confirm, whereas the library dismisses after confirm only
                // while its autoDismiss setting is on, which is its default.
                dismiss();
            }
        });
        buttons.addView(cancel);
        buttons.addView(confirm);
        layout.addView(buttons);
        addView(layout);
    }
}
