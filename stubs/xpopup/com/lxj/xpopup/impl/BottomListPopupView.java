// Stand-in for XPopup (com.github.li-xiaojun:XPopup, not served): com.lxj.xpopup.impl.BottomListPopupView
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * 底部列表弹窗，点击某项回调onSelect并关闭
 */
public class BottomListPopupView extends BottomPopupView {

    public BottomListPopupView(Context context, CharSequence title, final String[] data, final OnSelectListener selectListener) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setPadding(padding, padding, padding, padding);
            layout.addView(titleView);
        }
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView item = new TextView(context);
            item.setText(data[i]);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectListener != null) {
                        selectListener.onSelect(position, data[position]);
                    }
                    // Dismisses after every pick, whereas the library dismisses only while its
                    // autoDismiss setting is on, which is its default.
                    dismiss();
                }
            });
            layout.addView(item);
        }
        addView(layout);
    }
}
