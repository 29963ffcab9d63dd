/*
 * Text view that collapses long text to a set number of lines with an expand marker, and shows the
 * full text with a collapse marker. setContent measures the text with a StaticLayout at the given
 * or current width and picks what to display. The click handler toggles the state by calling
 * setContent again with the stored content and width, then notifies the listener. The collapsed
 * line count comes from an XML attribute and defaults to 3.
 */
package cn.com.elrotor.mobile.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import cn.com.elrotor.mobile.common.R;

/**
 * 可展开/收起的文字：超过行数时收起并显示“展开”，点击切换
 */
public class ExpandableTextView extends AppCompatTextView {

    public static final int STATE_SHRINK = 0;
    public static final int STATE_EXPAND = 1;

    private static final String TEXT_TO_EXPAND = "…展开";
    private static final String TEXT_TO_SHRINK = " 收起";

    private int maxLinesOnShrink = 3;
    private int expandState = STATE_SHRINK;
    private CharSequence content = "";
    /**
     * Width passed to setContent; 0 makes createLayout fall back to the view's current width.
     */
    private int contentWidth = 0;
    private OnExpandListener expandListener;

    public ExpandableTextView(Context context) {
        super(context);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        init();
    }

    private void init() {
        setOnClickListener(v -> {
            // Clicks on text that fits within maxLinesOnShrink do nothing and fire no callback.
            if (isOverMaxLines()) {
                setContent(content, contentWidth, expandState == STATE_SHRINK ? STATE_EXPAND : STATE_SHRINK);
                if (expandListener != null) {
                    // setContent has already stored the new state, so this branch reports the
                    // state just entered.
                    if (expandState == STATE_EXPAND) {
                        expandListener.onExpand(this);
                    } else {
                        expandListener.onShrink(this);
                    }
                }
            }
        });
    }

    public void initAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        maxLinesOnShrink = array.getInt(R.styleable.ExpandableTextView_etv_MaxLinesOnShrink, maxLinesOnShrink);
        array.recycle();
    }

    public void setExpandListener(OnExpandListener listener) {
        expandListener = listener;
    }

    public Integer getExpandState() {
        return expandState;
    }

    /**
     * 设置内容
     *
     * @param text  内容
     * @param width 文字区域宽度，0时按控件宽度
     * @param state 展开或收起
     */
    public void setContent(CharSequence text, int width, int state) {
        content = text == null ? "" : text;
        contentWidth = width;
        expandState = state;
        Layout layout = createLayout(content);
        // A null layout means there is no usable width yet, e.g. before layout when the width is
        // 0; the full text is then shown without a marker.
        if (layout == null || layout.getLineCount() <= maxLinesOnShrink) {
            setText(content);
        } else if (expandState == STATE_EXPAND) {
            setText(new SpannableStringBuilder(content).append(TEXT_TO_SHRINK));
        } else {
            // 收起：截到最大行数，末尾留出“展开”
            int end = layout.getLineEnd(maxLinesOnShrink - 1);
            CharSequence shown = content.subSequence(0, end);
            // Drops one character at a time until the text plus marker fits in maxLinesOnShrink
            // lines; e.g. with 3 lines, a cut whose marker wraps onto a fourth line keeps
            // shrinking until it stays on three.
            while (end > 0 && createLayout(new SpannableStringBuilder(shown).append(TEXT_TO_EXPAND)).getLineCount() > maxLinesOnShrink) {
                end--;
                shown = content.subSequence(0, end);
            }
            setText(new SpannableStringBuilder(shown).append(TEXT_TO_EXPAND));
        }
    }

    private boolean isOverMaxLines() {
        Layout layout = createLayout(content);
        return layout != null && layout.getLineCount() > maxLinesOnShrink;
    }

    private Layout createLayout(CharSequence text) {
        // Padding is subtracted so the measurement matches the text area; e.g. width 300 with 12
        // padding on each side measures at 276.
        int width = (contentWidth > 0 ? contentWidth : getWidth()) - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            return null;
        }
        return StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width).build();
    }

    public interface OnExpandListener {
        void onExpand(ExpandableTextView expandableTextView);

        void onShrink(ExpandableTextView expandableTextView);
    }
}
