/*
 * List item view that feeds a list of broadcasts into a MarqueeView and opens
 * XiangWenDetailActivity for the entry the user taps. setDataToView rebinds only when a different
 * list object arrives. The click handler looks up the tapped entry at click time.
 */
package cn.com.elrotor.mobile.xiangwen.home.views.broadcastview;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.views.marqueeview.MarqueeView;
import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.databinding.BroadcastViewBinding;
import cn.com.elrotor.mobile.xiangwen.detail.XiangWenDetailActivity;

import java.util.ArrayList;

/**
 * 播报view
 */
public class BroadcastView extends BaseNewsListItemView<BroadcastViewBinding, BroadcastViewModel> {

    /**
     * The list last pushed to the marquee. It is compared by reference, so passing the same list
     * instance again leaves the marquee untouched, while a new list with equal contents still
     * triggers a rebind.
     */
    private ArrayList<BroadcastViewModel.Broadcast> broadcasts;

    public BroadcastView(Context context) {
        super(context);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.broadcast_view;
    }

    @Override
    public void setDataToView(BroadcastViewModel viewModel) {
        // A null model is ignored, and the click listener is replaced on each rebind.
        if(viewModel != null && broadcasts != viewModel.broadcasts)
        {
            dataBinding.setViewModel(viewModel);
            // 设置资源
            dataBinding.marqueeView.setItems(viewModel.broadcasts);
            dataBinding.marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                @Override
                public void onItemClick(int position, TextView textView) {
                    Intent intent = new Intent(textView.getContext(), XiangWenDetailActivity.class);
                    // Entries are read from the base class's viewModel field, not from the
                    // parameter, and indexed by marquee position. That list must therefore line up
                    // with the items given to the marquee.
                    intent.putExtra("id", BroadcastView.this.viewModel.broadcasts.get(position).id);
                    intent.putExtra("type", BroadcastView.this.viewModel.broadcasts.get(position).type);
                    intent.putExtra("url", BroadcastView.this.viewModel.broadcasts.get(position).url);
                    intent.putExtra("title", BroadcastView.this.viewModel.broadcasts.get(position).title);
                    // is_complaint is always false for broadcast entries.
                    intent.putExtra("is_complaint",false);
                    textView.getContext().startActivity(intent);

                }
            });

            // Recorded last, after the marquee has both its items and its listener.
            broadcasts = viewModel.broadcasts;
        }
    }

    @Override
    public void onRootClick(View v) {

    }
}
