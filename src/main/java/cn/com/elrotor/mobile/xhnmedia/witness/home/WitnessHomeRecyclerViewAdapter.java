package cn.com.elrotor.mobile.xhnmedia.witness.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.beans.Witness;
import cn.com.elrotor.mobile.xhnmedia.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 见证视频列表（两列）的适配器：封面+标题，点击打开视频详情
 */
public class WitnessHomeRecyclerViewAdapter extends RecyclerView.Adapter<WitnessHomeRecyclerViewAdapter.VideoHolder> {
    private List<BaseViewModel> items = new ArrayList<>();
    private IVideoClicked videoClicked;

    public WitnessHomeRecyclerViewAdapter(List<BaseViewModel> items, IVideoClicked videoClicked) {
        this.items = items;
        this.videoClicked = videoClicked;
    }

    public void setItems(List<BaseViewModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_witness_home_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final VideoHolder holder, int position) {
        Witness witness = (Witness) items.get(position);
        holder.title.setText(witness.title);
        Glide.with(holder.cover.getContext()).load(witness.picture).into(holder.cover);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoClicked != null) {
                    videoClicked.openVideoDetail(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class VideoHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView title;

        VideoHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.witness_video_cover);
            title = itemView.findViewById(R.id.witness_video_title);
        }
    }
}
