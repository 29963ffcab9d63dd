/*
 * Single-choice list of followed accounts for recommending an article. Each row shows a title and
 * a check mark that is selected only at selectedPosition. Changing the data or the selection calls
 * notifyDataSetChanged, so every visible row rebinds and the old mark clears.
 */
package cn.com.elrotor.mobile.xhnnews.xhnh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.xhnh.bean.XhnhFollowTypeBean;

import java.util.List;

/**
 * 推荐文章时选择推荐给哪个号（单选）
 */
public class FoundTuijianAdapter extends BaseAdapter {
    private final Context context;
    private List<XhnhFollowTypeBean.FollowBean> data;
    /**
     * Index into data of the checked row. It starts at 0, so the first row shows as checked. The
     * field is public, so writing it directly skips the redraw that setSelectedPosition does.
     */
    public int selectedPosition = 0;

    public FoundTuijianAdapter(Context context, List<XhnhFollowTypeBean.FollowBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Replaces the list reference without copying. selectedPosition is not reset, so after a
     * shorter list arrives it can point past the end, and then no row is checked.
     */
    public void setData(List<XhnhFollowTypeBean.FollowBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows as empty.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given. findViewById runs on every bind, since there is
        // no holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_found_tuijian, parent, false);
        }
        TextView name = convertView.findViewById(R.id.item_found_tuijian_name);
        name.setText(data.get(position).getTitle());
        // Recycled rows keep their old selected state, so this sets it to true or false on every
        // bind.
        convertView.findViewById(R.id.item_found_tuijian_check).setSelected(position == selectedPosition);
        return convertView;
    }
}
