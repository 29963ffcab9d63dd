/*
 * Horizontal container that keeps its own ordered list of BottomBarItem tabs and the selected
 * index, which is -1 when none is selected. addItem and removeItem change the list and the
 * children together. refreshItems should follow them so click handlers carry current positions.
 * setCurrentItem updates every tab's state and notifies the listener.
 */
package cn.com.elrotor.mobile.wxhn.widget.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏：横向排列的 BottomBarItem，点击切换选中项
 */
public class BottomBarLayout extends LinearLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition);
    }

    private final List<BottomBarItem> items = new ArrayList<>();
    private int currentItem = -1;
    private OnItemSelectedListener onItemSelectedListener;

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void addItem(BottomBarItem item) {
        items.add(item);
        // Width 0 with weight 1 splits the bar equally among the tabs.
        addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    public void removeItem(int position) {
        if (position >= 0 && position < items.size()) {
            // Out-of-range positions are ignored. currentItem is left unchanged until refreshItems
            // or setCurrentItem runs.
            BottomBarItem item = items.remove(position);
            removeView(item);
        }
    }

    /**
     * 重新绑定点击事件，并选中当前项（首次为第0项）
     */
    public void refreshItems() {
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            // Each handler captures its index, so after a removal the later tabs must be rebound
            // or their clicks would select their old positions.
            items.get(i).setOnClickListener(v -> setCurrentItem(index));
        }
        int previous = currentItem;
        // Resetting to -1 first means the listener always sees -1 as previousPosition. Example:
        // with 3 tabs and tab 2 selected, removing tab 2 and refreshing puts 2 out of range, so
        // tab 0 is selected and the listener receives (-1, 0).
        currentItem = -1;
        if (items.size() > 0) {
            setCurrentItem(previous >= 0 && previous < items.size() ? previous : 0);
        }
    }

    public void setCurrentItem(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        int previous = currentItem;
        for (int i = 0; i < items.size(); i++) {
            // Clicking the already selected tab still runs this and notifies the listener with the
            // same previous and current position.
            items.get(i).setStatus(i == position);
        }
        currentItem = position;
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(items.get(position), previous, position);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public BottomBarItem getBottomItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }
}
