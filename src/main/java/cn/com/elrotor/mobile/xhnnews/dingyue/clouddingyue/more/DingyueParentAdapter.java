/*
 * Lists the top-level categories by name and marks one of them through the title's selected state;
 * the selection starts at the first row.
 */
package cn.com.elrotor.mobile.xhnnews.dingyue.clouddingyue.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.elrotor.mobile.common.beans.Dingyue_parent;
import cn.com.elrotor.mobile.xhnnews.R;

import java.util.List;

/**
 * 更多栏目页：一级分类列表，选中项高亮
 */
public class DingyueParentAdapter extends BaseAdapter {
    private final Context context;
    private List<Dingyue_parent> parents;
    private int selectedPosition = 0;

    public DingyueParentAdapter(Context context, List<Dingyue_parent> parents) {
        this.context = context;
        this.parents = parents;
    }

    /**
     * Replaces the list reference and redraws; null is allowed and shows no rows.
     */
    public void setData(List<Dingyue_parent> parents) {
        this.parents = parents;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        // Nothing redraws here, so the highlight moves only after the caller notifies or the list
        // redraws.
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        return parents == null ? 0 : parents.size();
    }

    @Override
    public Dingyue_parent getItem(int position) {
        return parents.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.dingyue_more_parent_item, parent, false);
        }
        TextView textView = convertView.findViewById(R.id.dingyue_parent_title);
        textView.setText(parents.get(position).getName());
        // Only the row at selectedPosition is selected, and every reused row is reset otherwise.
        textView.setSelected(position == selectedPosition);
        return convertView;
    }
}
