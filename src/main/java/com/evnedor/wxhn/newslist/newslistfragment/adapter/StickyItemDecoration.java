/*
 * Draws group headers over a RecyclerView. Items that start a group get a top gap one header high,
 * and a header is painted into each gap, while the first visible item's group header stays pinned
 * at the top. The listener supplies each position's tag text and whether it starts a group.
 * getItemOffsets sizes the header from the screen density on its first call, and drawing relies on
 * that size.
 */
package com.evnedor.wxhn.newslist.newslistfragment.adapter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 分组悬停的标题：每组第一条上方留出标题，列表顶部始终显示当前组的标题
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {
    private final OnTagListener listener;
    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Header height in pixels; 0 means not sized yet, so initSize computes it once, e.g. 32 dp at
     * density 3 gives 96.
     */
    private int height;

    public interface OnTagListener {
        String getTag(int position);

        boolean isFirstInGroup(int position);
    }

    public StickyItemDecoration(OnTagListener listener) {
        this.listener = listener;
        backgroundPaint.setColor(Color.parseColor("#F5F5F5"));
        textPaint.setColor(Color.parseColor("#666666"));
    }

    private void initSize(View view) {
        if (height == 0) {
            float density = view.getResources().getDisplayMetrics().density;
            height = (int) (32 * density);
            textPaint.setTextSize(14 * density);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        initSize(view);
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && listener.isFirstInGroup(position)) {
            outRect.top = height;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            String tag = listener.getTag(position);
            if (TextUtils.isEmpty(tag)) {
                continue;
            }
            int bottom;
            if (i == 0) {
                // 第一个可见条目的组标题悬停在顶部，下一组的标题到达时被顶上去
                bottom = Math.max(height, child.getTop());
                // When the next position starts a new group, the pinned header's bottom is capped
                // at this child's bottom: with the child's bottom at 50 and height 96, the header
                // spans -46 to 50 and looks pushed up.
                if (position + 1 < parent.getAdapter().getItemCount() && listener.isFirstInGroup(position + 1)) {
                    bottom = Math.min(bottom, child.getBottom());
                }
            } else if (listener.isFirstInGroup(position)) {
                bottom = child.getTop();
            } else {
                continue;
            }
            c.drawRect(left, bottom - height, right, bottom, backgroundPaint);
            // Text starts half a header height in from the left and sits roughly centred: with
            // height 96 and text size 42 the baseline is 27 px, less half the descent, above the
            // header bottom.
            c.drawText(tag, left + height / 2f, bottom - (height - textPaint.getTextSize()) / 2f - textPaint.descent() / 2f, textPaint);
        }
    }
}
