/*
 * Splits the horizontal spacing of a grid among its items. Each item's column (position modulo
 * spanCount) sets its left and right offsets, so every visible gap comes out equal.
 */
package cn.com.elrotor.mobile.local.localselection;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;

        if (includeEdge) {
            // left
            outRect.left = spacing - column * spacing / spanCount;
            // right
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                // top
                outRect.top = 0;
            }
            outRect.bottom = 0;
        } else {
            // left
            outRect.left = column * spacing / spanCount;
            // right
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = 0;
            }
        }
    }
}
