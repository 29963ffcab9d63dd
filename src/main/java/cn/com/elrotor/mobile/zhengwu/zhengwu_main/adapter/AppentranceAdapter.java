/*
 * Shows entrance items as RecyclerView cells with a title and an icon, and opens the tapped item's
 * URL in a web screen through ARouter. The adapter keeps the caller's list by reference and reads
 * it on every bind and on every count. Changes made to that list show only after the caller
 * notifies the adapter.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class AppentranceAdapter extends RecyclerView.Adapter<AppentranceAdapter.ViewHolder> {
    /**
     * 上下文
     */
    private Context context;

    /**
     * Entry实体的集合
     */
    private List<ZWAppentranceItemViewModel> items;

    public AppentranceAdapter(Context context, List<ZWAppentranceItemViewModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent applies its layout params. attachToRoot is false because
        // RecyclerView adds the returned view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.wz_appentrance_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.titleView.setText(items.get(position).getTitle());

        // These are empty options, so Glide loads with its own defaults and no placeholder or
        // error image.
        RequestOptions options = new RequestOptions();
        Glide.with(context)
                .load(items.get(position).getPicurl())
                .apply(options)
                .into(holder.iconView);

        holder.itemView.setOnClickListener((v) -> openUrl(position, v));
    }

    /**
     * Builds the web route with the item's URL as the "url" extra, then starts navigation.
     */
    private void openUrl(int position, View v) {
        ARouter
                .getInstance()
                .build("/social_sdk_library/web")
                .withString("url", items.get(position).getUrl())
                .navigation();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView iconView;

        ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.entry_tv);
            iconView = itemView.findViewById(R.id.entry_icon);
        }
    }
}
