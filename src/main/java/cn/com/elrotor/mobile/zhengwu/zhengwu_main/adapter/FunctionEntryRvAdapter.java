/*
 * Creates entrance rows from the same item layout that AppentranceAdapter uses, and keeps the
 * caller's list by reference for its item count. Each holder looks up its title and icon views
 * once, when it is created, so binding does not repeat findViewById.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.zhengwu.R;
import cn.com.elrotor.mobile.zhengwu.views.ZWAppentranceItemViewModel;

import java.util.List;

/**
 * 首页入口列表Recyclerview适配器
 */
public class FunctionEntryRvAdapter extends RecyclerView.Adapter<FunctionEntryRvAdapter.ViewHolder> {
    /**
     * 上下文
     */
    private Context context;

    /**
     * Entry实体的集
     */
    private List<ZWAppentranceItemViewModel> items;

    public FunctionEntryRvAdapter(Context context, List<ZWAppentranceItemViewModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the returned view itself. Inflating
        // against the parent still applies its layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.wz_appentrance_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // A new listener is set at each bind and replaces the one a recycled row held before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the list size, so a null list given to the constructor fails here.
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView iconView;


        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.entry_tv);
            iconView = itemView.findViewById(R.id.entry_icon);
        }
    }
}
