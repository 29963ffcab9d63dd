/*
 * Backs the subscribed-columns grid. It draws one title per item, reorders the list in place as a
 * drag passes over cells, and hides cells by position during drags and animations. Removal takes
 * two calls, markRemove then removeMarked. Removed items are kept aside so getItems can return
 * them after the shown ones. addItem appends at the end, which getView relies on when it hides a
 * newly added item.
 */
package cn.com.elrotor.mobile.xhnnews.dingyue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list_base;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list_xhn;
import cn.com.elrotor.mobile.xhnnews.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 已订阅栏目的适配器：编辑状态下可拖动排序、点击移除，固定栏目不能移动
 */
public class DragAdapter<T extends Dingyue_list_base> extends BaseAdapter {
    private final Context context;
    /**
     * Held, not copied: reorders and removals here change the caller's list.
     */
    private final List<T> items;
    /** 本次移除的栏目 */
    private final List<T> removedItems = new ArrayList<>();
    /** 排序是否有变化 */
    public boolean orderChanged = false;
    private boolean modify = false;
    /** 新加入的栏目是否显示（移动动画结束后显示） */
    private boolean addedItemVisible = true;
    /** 待移除的位置 */
    private int removePosition = -1;
    /** 拖动中隐藏的位置 */
    private int hidePosition = -1;

    public DragAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 显示的栏目及本次移除的栏目（保存时一起更新订阅状态）
     */
    public List<T> getItems() {
        // Builds a new list of the shown items in order, then the removed ones; for example, shown
        // [A,C] with B removed gives [A,C,B].
        List<T> all = new ArrayList<>(items);
        all.addAll(removedItems);
        return all;
    }

    public void addItem(T item) {
        // Taking the item out of removedItems first means a column that is removed and added back
        // is listed once by getItems, matched by equals.
        removedItems.remove(item);
        items.add(item);
        notifyDataSetChanged();
    }

    /**
     * 固定栏目
     */
    public boolean isFixed(int position) {
        // Only the two known row types can be fixed, each when its own field equals 1; any other
        // subtype can always move.
        T item = items.get(position);
        if (item instanceof Dingyue_list) {
            return ((Dingyue_list) item).getFlag() == 1;
        } else if (item instanceof Dingyue_list_xhn) {
            return ((Dingyue_list_xhn) item).getIsFixed() == 1;
        }
        return false;
    }

    public void markRemove(int position) {
        removePosition = position;
        notifyDataSetChanged();
    }

    public void removeMarked() {
        if (removePosition >= 0 && removePosition < items.size()) {
            removedItems.add(items.remove(removePosition));
        }
        removePosition = -1;
        notifyDataSetChanged();
    }

    public void setAddedItemVisible(boolean visible) {
        addedItemVisible = visible;
    }

    public void setModify(boolean modify) {
        this.modify = modify;
        notifyDataSetChanged();
    }

    public boolean isModify() {
        return modify;
    }

    /**
     * 拖动排序：把from位置的栏目移到to位置
     */
    public void exchange(int from, int to) {
        // Only the cells at from and to are checked for being fixed; items between them still
        // shift by one place.
        if (from == to || isFixed(from) || isFixed(to)) {
            return;
        }
        // Remove then insert: [A,B,C,D] with from 1 and to 3 gives [A,C,D,B], and the moved item
        // stays hidden at its new slot.
        T item = items.remove(from);
        items.add(to, item);
        hidePosition = to;
        orderChanged = true;
        notifyDataSetChanged();
    }

    public void setHidePosition(int position) {
        hidePosition = position;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.dingyue_grid_item, parent, false);
        }
        TextView textView = convertView.findViewById(R.id.text_item);
        T item = items.get(position);
        textView.setText(item instanceof Dingyue_list ? ((Dingyue_list) item).getTitle()
                : item instanceof Dingyue_list_xhn ? ((Dingyue_list_xhn) item).getTitle() : "");
        textView.setSelected(isFixed(position));
        // A cell is hidden when it is marked for removal, when it is being dragged, or when it is
        // last while a just-appended item awaits its animation.
        boolean hidden = position == removePosition || position == hidePosition
                || (!addedItemVisible && position == items.size() - 1);
        convertView.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
        return convertView;
    }
}
