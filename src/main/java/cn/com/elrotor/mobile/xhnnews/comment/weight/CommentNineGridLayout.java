/*
 * Image grid for comments. setUrlList copies the URLs and makes one center-cropped ImageView per
 * URL, up to nine unless show-all was set first, then requests layout. onMeasure sizes every child
 * as a square cell, one third of the width less spacing, or two cells plus a gap when there is
 * only one child. onLayout places the children row by row. A tap gives the listener, if one is
 * set, the index twice, the URL, the grid's own URL list and the tapped view.
 */
package cn.com.elrotor.mobile.xhnnews.comment.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.elrotor.mobile.base.util.CommonTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论图片九宫格：一张图占两列，其余三列排列，最多9张（不显示全部时多出的不显示）
 */
public class CommentNineGridLayout extends ViewGroup {
    private static final int MAX_COUNT = 9;
    private static final int COLUMNS = 3;

    /**
     * The listener is handed this list itself, and the next setUrlList clears it.
     */
    private final List<String> urlList = new ArrayList<>();
    private OnItemPictureClickListener listener;
    private boolean isShowAll = false;
    /**
     * Pixels, used directly in the layout arithmetic and read only at measure and layout time.
     */
    private int spacing = 5;

    public CommentNineGridLayout(Context context) {
        super(context);
    }

    public CommentNineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(OnItemPictureClickListener listener) {
        this.listener = listener;
    }

    /**
     * Read only by setUrlList, so it has to be set before that call to take effect.
     */
    public void setIsShowAll(boolean isShowAll) {
        this.isShowAll = isShowAll;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public void setUrlList(List<String> urls) {
        urlList.clear();
        if (urls != null) {
            urlList.addAll(urls);
        }
        removeAllViews();
        // Twelve URLs give nine views, or twelve with show-all on.
        int count = isShowAll ? urlList.size() : Math.min(urlList.size(), MAX_COUNT);
        for (int i = 0; i < count; i++) {
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            CommonTools.loadImage(getContext(), urlList.get(i), imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemPictureClick(position, position, urlList.get(position), urlList, (ImageView) v);
                    }
                }
            });
            addView(imageView);
        }
        requestLayout();
    }

    private int columns() {
        // One child uses two columns, which only changes the row count.
        return getChildCount() == 1 ? 2 : COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        // Width 305 and spacing 5 give a cell of (305 - 10) / 3 = 98 and a single image of 98 * 2
        // + 5 = 201. The remainder of the division is left empty.
        int cell = (width - spacing * (COLUMNS - 1)) / COLUMNS;
        int size = count == 1 ? cell * 2 + spacing : cell;
        // Ceiling division: four children over three columns give two rows, and no children give
        // zero.
        int rows = (count + columns() - 1) / columns();
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
        }
        // Two rows of 98 with spacing 5 give a height of 201, and no children give 0.
        setMeasuredDimension(width, rows == 0 ? 0 : rows * size + (rows - 1) * spacing);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int columns = columns();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int size = child.getMeasuredWidth();
            // Child 4 in three columns with a cell of 98 sits at left 103 and top 103.
            int left = (i % columns) * (size + spacing);
            int top = (i / columns) * (size + spacing);
            child.layout(left, top, left + size, top + size);
        }
    }
}
