/*
 * ViewFlipper that rotates through one TextView per item every three seconds. startWithList
 * rebuilds the children from the list and styles each with the current color, line limit, weight,
 * size and optional first-line color; flipping starts only with two or more items. The mode,
 * weight and first-line color setters affect only views built afterwards, while the size and color
 * setters also update existing children.
 */
package cn.com.elrotor.mobile.common.views.marqueeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * 上下滚动的跑马灯
 */
public class MarqueeView extends ViewFlipper {

    private static final int INTERVAL = 3000;

    /**
     * Copy of the last list passed in; the positions in click callbacks index into it.
     */
    private final List<IMarqueeItem> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private int textColor = Color.parseColor("#999999");
    // 首行（标题）着色，0为不着色
    private int spannableColor = 0;
    private boolean newsListMode = false;
    private boolean bold = false;
    // 条目字号(px)，0为默认
    private float itemTextSize = 0;

    public MarqueeView(Context context) {
        super(context);
        setFlipInterval(INTERVAL);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
    }

    public void setItems(List<? extends IMarqueeItem> list) {
        startWithList(list);
    }

    public void startWithList(List<? extends IMarqueeItem> list) {
        // Stops and clears first, so repeated calls replace the previous items rather than append
        // to them.
        stopFlipping();
        removeAllViews();
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        for (int i = 0; i < items.size(); i++) {
            addView(createItemView(i));
        }
        // A single item is shown without flipping, and an empty list leaves no children.
        if (items.size() > 1) {
            startFlipping();
        }
    }

    /**
     * position is captured by the click listener and reported back unchanged.
     */
    private TextView createItemView(final int position) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        textView.setTextColor(textColor);
        // News-list mode allows 1 line, otherwise 2, each ending with an ellipsis.
        textView.setMaxLines(newsListMode ? 1 : 2);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        if (bold) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        if (itemTextSize > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize);
        }
        CharSequence text = items.get(position).getMarqueeText();
        if (spannableColor != 0 && text != null) {
            // Colors up to the first newline, or the whole text if there is none; e.g. for
            // "Title\nBody" only the five title characters get the color.
            int end = text.toString().indexOf('\n');
            SpannableString spannable = new SpannableString(text);
            spannable.setSpan(new ForegroundColorSpan(spannableColor), 0, end < 0 ? text.length() : end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text = spannable;
        }
        textView.setText(text);
        textView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, (TextView) v);
            }
        });
        return textView;
    }

    public void stopScroll() {
        stopFlipping();
    }

    public void clearItems() {
        // Removes views and items without calling stopFlipping.
        removeAllViews();
        items.clear();
    }

    /**
     * size is in pixels and applies both to existing TextView children and to ones built later.
     */
    public void setItemTextSize(float size) {
        itemTextSize = size;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TextView) {
                ((TextView) getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }
        }
    }

    public void setTextColor(int color) {
        textColor = color;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TextView) {
                ((TextView) getChildAt(i)).setTextColor(color);
            }
        }
    }

    public int getTextColor() {
        return textColor;
    }

    public void setSpannableString(int color) {
        // Takes effect on the next startWithList; existing views keep their text.
        spannableColor = color;
    }

    // 新闻列表样式：单行
    public void setNewsListMode() {
        newsListMode = true;
    }

    public void setToBold() {
        bold = true;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
