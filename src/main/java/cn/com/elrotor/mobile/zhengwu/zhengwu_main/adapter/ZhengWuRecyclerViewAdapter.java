/*
 * Binds complaint items to rows inflated from zw_item, showing title, content, department, status
 * and creation time. Tapping a row opens the detail route with that item's id. The adapter reads
 * the list given at construction directly, so whoever changes that list must notify the adapter;
 * AdapterHelper does this.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.zhengwu.R;
import cn.com.elrotor.mobile.zhengwu.views.ZWItemViewModel;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

/**
 * 问政投诉列表适配器
 */
public class ZhengWuRecyclerViewAdapter extends RecyclerView.Adapter<ZhengWuRecyclerViewAdapter.ViewHolder> {
    private Context context;
    /**
     * Not copied, so item count and positions always follow the caller's current list.
     */
    private List<ZWItemViewModel> items;

    public ZhengWuRecyclerViewAdapter(Context context, List<ZWItemViewModel> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.zw_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The click listener captures this item and is replaced on every bind, so a recycled row
        // opens the item it now shows.
        ZWItemViewModel item = items.get(position);
        holder.titleView.setText(item.getTitle());
        holder.contentView.setText(item.getContent());
        holder.deptView.setText(item.getGov_name());
        holder.statusView.setText(item.getStatus());
        holder.timeView.setText(item.getCreate_time());
        holder.itemView.setOnClickListener(v -> openDetail(item));
    }

    //打开投诉详情页
    private static void openDetail(ZWItemViewModel item) {
        // Only the id is passed, as a string extra under the key "id".
        ARouter.getInstance().build("/zhengwu/detail").withString("id", item.getId()).navigation();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the five text views once per inflated row, so binding needs no findViewById calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView, contentView, deptView, statusView, timeView;

        ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.zw_item_title);
            contentView = itemView.findViewById(R.id.zw_item_content);
            deptView = itemView.findViewById(R.id.zw_item_dept);
            statusView = itemView.findViewById(R.id.zw_item_status);
            timeView = itemView.findViewById(R.id.zw_item_time);
        }
    }
}
