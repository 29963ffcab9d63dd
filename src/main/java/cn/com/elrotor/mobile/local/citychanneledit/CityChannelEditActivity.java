/*
 * Lets the user reorder the channels of the current city and jump to one of them. onCreate copies
 * the channels from UserChannelsInstance and builds viewModels as a title followed by one
 * ChannelViewModel per channel, shown in a four-column grid. A long press starts a drag through
 * ItemTouchHelper, and onItemMove reorders viewModels as the item passes others. When the
 * selection returns to idle, saveOrder maps the view models back to channels and saves them under
 * the saved class id. Tapping a channel posts an RxBusJumpToTabEvent and closes the screen.
 */
package cn.com.elrotor.mobile.local.citychanneledit;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.customview.IActionListener;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.local.R;
import cn.com.elrotor.mobile.local.api.beans.LocalChannelsBean;
import cn.com.elrotor.mobile.local.citychanneledit.dragdrop.DragItemTouchCallback;
import cn.com.elrotor.mobile.local.citychanneledit.dragdrop.ItemTouchListener;
import cn.com.elrotor.mobile.local.citychanneledit.views.channelview.ChannelView;
import cn.com.elrotor.mobile.local.citychanneledit.views.channelview.ChannelViewModel;
import cn.com.elrotor.mobile.local.citychanneledit.views.titleview.TitleView;
import cn.com.elrotor.mobile.local.citychanneledit.views.titleview.TitleViewModel;
import cn.com.elrotor.mobile.local.databinding.ActivityLocalCityChannelEditBinding;
import cn.com.elrotor.mobile.local.home.RxBusJumpToTabEvent;
import cn.com.elrotor.mobile.local.home.model.UserChannelsInstance;
import cn.com.elrotor.mobile.local.home.model.UserOrderedLocalData;

import java.util.ArrayList;
import java.util.List;

/**
 * 地方频道排序：长按拖动频道调整顺序，松手后保存；点击频道回到该频道
 */
public class CityChannelEditActivity extends BaseSlideBackActivity implements ItemTouchListener, IActionListener {
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_CHANNEL = 1;
    private static final int SPAN_COUNT = 4;

    private ActivityLocalCityChannelEditBinding binding;
    /**
     * Position 0 holds the title, which no move can displace; channel items follow from position 1
     * in on-screen order.
     */
    private final ArrayList<BaseViewModel> viewModels = new ArrayList<>();
    /**
     * Keeps the order loaded in onCreate; saveOrder looks channels up here by classid rather than
     * reordering this list.
     */
    private final ArrayList<LocalChannelsBean.Channel> channels = new ArrayList<>();
    private ItemTouchHelper itemTouchHelper;
    /**
     * Id read from the user's ordered data and handed back unchanged to saveOrderedChannels.
     */
    private String classId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_local_city_channel_edit);
        UserOrderedLocalData data = UserChannelsInstance.INSTANCE.getUserOrderedData();
        classId = data.getSavedClassId();
        channels.addAll(data.getChannels());
        binding.cityName.setText(data.getCityName());
        binding.actionBarBack.setOnClickListener(v -> finish());

        TitleViewModel title = new TitleViewModel();
        title.title = "长按拖动排序";
        viewModels.add(title);
        for (LocalChannelsBean.Channel channel : channels) {
            ChannelViewModel viewModel = new ChannelViewModel();
            viewModel.code = channel.classid;
            viewModel.name = channel.title;
            viewModels.add(viewModel);
        }

        GridLayoutManager layoutManager = new GridLayoutManager(this, SPAN_COUNT);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The title spans all four columns; with six channels the grid shows the title
                // row, then a row of four and a row of two.
                return viewModels.get(position) instanceof TitleViewModel ? SPAN_COUNT : 1;
            }
        });
        binding.recyclerview.setLayoutManager(layoutManager);
        binding.recyclerview.setAdapter(new ChannelAdapter());
        // The activity is handed to DragItemTouchCallback as its ItemTouchListener.
        itemTouchHelper = new ItemTouchHelper(new DragItemTouchCallback(this));
        itemTouchHelper.attachToRecyclerView(binding.recyclerview);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Refuses any target that is not a channel, so a channel can never be dropped onto the
        // title's position 0.
        if (!(viewModels.get(toPosition) instanceof ChannelViewModel)) {
            return false;
        }
        // Removes and then inserts: moving from 1 to 3 in [T, A, B, C] gives [T, B, C, A], which
        // matches notifyItemMoved(1, 3).
        viewModels.add(toPosition, viewModels.remove(fromPosition));
        binding.recyclerview.getAdapter().notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemSelected(RecyclerView.ViewHolder viewHolder, int actionState) {
        //拖动结束，保存新的顺序
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            saveOrder();
        }
    }

    @Override
    public boolean onItemSwiped(int position) {
        return false;
    }

    private void saveOrder() {
        // Walks viewModels in screen order and, for each channel item, adds every channel with the
        // same classid. The saved list therefore follows the dragged order and holds the original
        // channel objects.
        List<LocalChannelsBean.Channel> ordered = new ArrayList<>();
        for (BaseViewModel viewModel : viewModels) {
            if (viewModel instanceof ChannelViewModel) {
                for (LocalChannelsBean.Channel channel : channels) {
                    if (channel.classid.equals(((ChannelViewModel) viewModel).code)) {
                        ordered.add(channel);
                    }
                }
            }
        }
        UserChannelsInstance.INSTANCE.saveOrderedChannels(classId, ordered);
    }

    @Override
    public void onAction(View actionView, BaseViewModel viewModel) {
        RxBusJumpToTabEvent event = new RxBusJumpToTabEvent();
        // The cast holds because only ChannelView items get this activity as their action
        // listener.
        event.classId = ((ChannelViewModel) viewModel).code;
        RxBus.getDefault().post(event);
        finish();
    }

    private class ChannelAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        @Override
        public int getItemViewType(int position) {
            // Title and channel items use separate view types, so a recycled TitleView is never
            // bound to a channel model.
            return viewModels.get(position) instanceof TitleViewModel ? TYPE_TITLE : TYPE_CHANNEL;
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) {
                return new BaseViewHolder(new TitleView(parent.getContext()));
            }
            ChannelView channelView = new ChannelView(parent.getContext());
            channelView.setActionListener(CityChannelEditActivity.this);
            BaseViewHolder holder = new BaseViewHolder(channelView);
            // Dragging starts only by a long press on a channel; title items have no such
            // listener, so they cannot be dragged.
            channelView.getRootView().setOnLongClickListener(v -> {
                itemTouchHelper.startDrag(holder);
                return true;
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            holder.bind(viewModels.get(position));
        }

        @Override
        public int getItemCount() {
            return viewModels.size();
        }
    }
}
