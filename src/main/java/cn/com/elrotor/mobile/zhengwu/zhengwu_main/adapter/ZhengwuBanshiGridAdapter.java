/*
 * Supplies grid cells for entry items. Each cell shows the item's title and loads its picture URL
 * into an icon with Glide. Cells are recycled through convertView, and an item's id is simply its
 * position.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.elrotor.mobile.zhengwu.R;
import cn.com.elrotor.mobile.zhengwu.views.ZWAppentranceItemViewModel;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 政务办事分组里的入口网格
 */
public class ZhengwuBanshiGridAdapter extends BaseAdapter {
    private final Context context;
    private final List<ZWAppentranceItemViewModel> items;

    public ZhengwuBanshiGridAdapter(Context context, List<ZWAppentranceItemViewModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids change if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when one is given. Title and icon are both rewritten on every call,
        // and Glide replaces any earlier load into the same ImageView, so a recycled cell doesn't
        // keep old content.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.wz_appentrance_item, parent, false);
        ((TextView) view.findViewById(R.id.entry_tv)).setText(items.get(position).getTitle());
        Glide.with(context).load(items.get(position).getPicurl()).into((ImageView) view.findViewById(R.id.entry_icon));
        return view;
    }
}
