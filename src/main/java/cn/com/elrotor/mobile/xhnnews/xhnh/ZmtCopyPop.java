/*
 * Popup that shows a URL. When tapped, it opens FoundTuijianActivity with that URL under the extra
 * "url" and dismisses itself.
 */
package cn.com.elrotor.mobile.xhnnews.xhnh;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.xhnh.ui.FoundTuijianActivity;

/**
 * 剪贴板中有链接时的提示：点击去推荐这篇文章
 */
public class ZmtCopyPop extends PopupWindow {

    public ZmtCopyPop(final Context context, final String url) {
        // Inflated with no parent, so the layout root's own size is ignored and the window wraps
        // its content.
        super(LayoutInflater.from(context).inflate(R.layout.zmt_copy_pop, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        ((TextView) getContentView().findViewById(R.id.zmt_copy_pop_url)).setText(url);
        // The whole content view is the tap target, not just the URL text.
        getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, FoundTuijianActivity.class).putExtra("url", url));
                dismiss();
            }
        });
    }

    /**
     * Places the popup below the anchor, aligned to its left edge.
     */
    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}
