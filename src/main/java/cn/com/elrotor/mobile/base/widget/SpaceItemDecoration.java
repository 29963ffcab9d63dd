/*
 * Adds spacing between RecyclerView items along one axis. The first item gets edgeSpace before it,
 * the last item gets edgeSpace after it, and every other item gets space after it.
 */
package cn.com.elrotor.mobile.base.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView条目间距
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int edgeSpace;
    /**
     * Only the value 1 selects horizontal offsets; any other value gives vertical offsets.
     */
    private final int type;

    /**
     * @param space     条目之间的间距
     * @param edgeSpace 首尾条目与列表边缘的间距
     * @param type      1：横向列表，其他：纵向列表
     */
    public SpaceItemDecoration(int space, int edgeSpace, int type) {
        this.space = space;
        this.edgeSpace = edgeSpace;
        this.type = type;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        int start = position == 0 ? edgeSpace : 0;
        // Example with space 8, edgeSpace 16 and three items: position 0 gets 16 before and 8
        // after, position 1 gets 0 and 8, and position 2 gets 0 and 16. A single item gets 16 on
        // both sides.
        int end = position == count - 1 ? edgeSpace : space;
        if (type == 1) {
            outRect.set(start, 0, end, 0);
        } else {
            outRect.set(0, start, 0, end);
        }
    }
}
