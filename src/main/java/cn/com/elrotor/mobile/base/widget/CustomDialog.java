/*
 * Dialog pinned to the bottom of the screen at full width, listing string items as tappable rows
 * under an optional title. The rows are built in onCreate from the array given to the constructor,
 * and a tap reports the row's index to the callback.
 */
package cn.com.elrotor.mobile.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.R;
import cn.com.elrotor.mobile.base.util.IDialogCallback;

/**
 * 底部弹出的选项对话框，点击某项回调其序号
 */
public class CustomDialog extends Dialog {
    private final String title;
    private final String[] items;
    private final IDialogCallback callback;

    public CustomDialog(Context context, String title, String[] items, IDialogCallback callback) {
        super(context, R.style.custom_dialog);
        this.title = title;
        this.items = items;
        this.callback = callback;
        // A tap outside the dialog cancels it.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom);
        LinearLayout container = (LinearLayout) findViewById(R.id.dialog_custom_items);
        TextView titleView = (TextView) findViewById(R.id.dialog_custom_title);
        // A null or empty title hides the title view.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        titleView.setText(title);
        // 15 dp converted to pixels and truncated: at density 2.75 this gives 41 px.
        int padding = (int) (15 * getContext().getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.length; i++) {
            // Copied into a final local so each listener reports its own index; for example, the
            // third row reports 2.
            final int position = i;
            TextView item = new TextView(getContext());
            item.setText(items[i]);
            item.setGravity(Gravity.CENTER);
            item.setTextSize(16);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a callback, taps do nothing; the dialog is not dismissed here in
                    // either case.
                    if (callback != null) {
                        callback.onItemClick(position);
                    }
                }
            });
            container.addView(item);
        }
        // The window sits at the bottom, spans the screen width and is only as tall as its
        // content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
