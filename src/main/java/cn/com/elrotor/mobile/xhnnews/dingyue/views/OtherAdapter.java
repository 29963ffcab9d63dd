/*
 * Backs the grid of unsubscribed columns. It shows titles and inserts an item at a given position,
 * remembering that slot so the item can stay hidden until its arrival animation ends. Items are
 * removed in two steps, markRemove then removeMarked, and the cell stays hidden in between. Unlike
 * the subscribed grid's adapter, it drops removed items instead of keeping them.
 */
package cn.com.elrotor.mobile.xhnnews.dingyue.views;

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

import java.util.List;

/**
 * 未订阅栏目的适配器，点击栏目加入订阅
 */
public class OtherAdapter<T extends Dingyue_list_base> extends BaseAdapter {
    private final Context context;
    /**
     * The caller's list is kept as is, and getItems returns this same list, so a change through
     * either side is seen by both.
     */
    private final List<T> items;
    /** 新加入的栏目是否显示（移动动画结束后显示） */
    private boolean addedItemVisible = true;
    /**
     * Slot of the last inserted item, checked only while addedItemVisible is false.
     */
    private int addedPosition = -1;
    /** 待移除的位置 */
    private int removePosition = -1;

    public OtherAdapter(Context context, List<T> items) {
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

    public List<T> getItems() {
        return items;
    }

    public void addItem(int position, T item) {
        items.add(position, item);
        addedPosition = position;
        notifyDataSetChanged();
    }

    public void markRemove(int position) {
        removePosition = position;
        notifyDataSetChanged();
    }

    public void removeMarked() {
        // An unset or out-of-range mark removes nothing but is cleared anyway.
        if (removePosition >= 0 && removePosition < items.size()) {
            items.remove(removePosition);
        }
        removePosition = -1;
        notifyDataSetChanged();
    }

    public void setAddedItemVisible(boolean visible) {
        addedItemVisible = visible;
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
        // A cell is hidden while marked for removal, or at the inserted slot until
        // setAddedItemVisible(true) is called and the grid redraws.
        boolean hidden = position == removePosition || (!addedItemVisible && position == addedPosition);
        convertView.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
        return convertView;
    }
}
