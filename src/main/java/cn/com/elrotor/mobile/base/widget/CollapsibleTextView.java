/*
 * Text view that caps its text at four lines with a trailing ellipsis, and toggles between that
 * cap and no cap whenever it is tapped.
 */
package cn.com.elrotor.mobile.base.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 超过指定行数时折叠，点击展开/收起
 */
public class CollapsibleTextView extends AppCompatTextView implements View.OnClickListener {
    private static final int COLLAPSED_LINES = 4;
    private boolean collapsed = true;

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        // The view is its own click listener, so any tap on it toggles the cap, even when the text
        // already fits in four lines.
        setOnClickListener(this);
    }

    /**
     * 设置全文，默认折叠显示
     */
    public void setFullString(String text) {
        // Resetting the flag here keeps it in step with the cap when an expanded, reused view gets
        // new text.
        collapsed = true;
        setMaxLines(COLLAPSED_LINES);
        setText(text);
    }

    @Override
    public void onClick(View v) {
        collapsed = !collapsed;
        setMaxLines(collapsed ? COLLAPSED_LINES : Integer.MAX_VALUE);
    }
}
