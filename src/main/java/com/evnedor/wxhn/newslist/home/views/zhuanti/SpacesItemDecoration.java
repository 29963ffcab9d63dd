/*
 * Adds a fixed left gap before every item in a RecyclerView except the first.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 横滑列表条目间距：除第一条外，每条左侧留出间距
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // For example, with space 12, positions 0, 1 and 2 get left offsets of 0, 12 and 12, and a
        // view with no adapter position (-1) gets none.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = space;
        }
    }
}
