/*
 * Shows one video news card in the 24-hour hot list: it inflates a data-bound layout into itself,
 * and setData fills the title, preview and publish time from a Hot24VideoViewModel. Tapping the
 * preview hands the video package, preview view and player container to the shared VideoPlayer
 * singleton. The lifecycle hooks pause, resume or release that same player, so they act on
 * whatever video it is playing, not only this card. Tapping the title jumps to the video's router,
 * so setData must have run before any tap.
 */
package com.evnedor.wxhn.newslist.home.views.hot24newsviews;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.customview.IActionListener;
import cn.com.elrotor.mobile.base.customview.IView;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.common.rxbusevent.video.VideoViewPlayEvent;
import cn.com.elrotor.mobile.common.utils.DateUtil;
import cn.com.elrotor.mobile.video.VideoPlayer;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.ItemHot24VideoplayNewsBinding;
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel;
import com.elrotor.xhn.social_sdk_library.CustomShare;

public class Hot24VideoView extends LinearLayout implements IView<BaseViewModel>, View.OnClickListener {
    Hot24VideoViewModel viewModel;
    VideoViewModel videoViewModel;
    ItemHot24VideoplayNewsBinding binding;
    /**
     * Stays -1 until setPositionInRecyclerView gives a real index; postStopPlayEvent only posts
     * while it is 0 or more.
     */
    private int positionInRecyclerView = -1;

    public Hot24VideoView(Context context) {
        super(context);
        initView(context);
    }
    public Hot24VideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public Hot24VideoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public Hot24VideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public void initView(Context context){
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated against this view so the root gets layout params, but not attached, so the root
        // can be added explicitly below.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_hot24_videoplay_news, this, false);
        binding.videoTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the view model at click time, so the latest setData decides the jump
                // target.
                IntentUtil.jump(v.getContext(), viewModel.videoViewModel.router);
            }
        });
        this.addView(binding.getRoot());
    }

    @Override
    public void setStyle(int style) {

    }

    /**
     * 发送停止视频播放的事件
     */
    public synchronized void postStopPlayEvent() {
        if (positionInRecyclerView >= 0) {
            // The event carries -1 as its index to ask for playback to stop; cards never given a
            // list position send nothing.
            RxBus.getInstance().post(new VideoViewPlayEvent(-1));
        }
    }

    @Override
    public void setActionListener(IActionListener actionListener) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_share) {
            // Needs the context to be an Activity; only the title and URL are passed, and the
            // other two arguments are empty strings.
            CustomShare.shareLink((Activity) getContext(),videoViewModel.title.toString(),"",videoViewModel.url,"");
        }
    }

    @Override
    public void onDestroy() {
        VideoPlayer.getInstance().release();
    }

    @Override
    public void onPause() {
        VideoPlayer.getInstance().pause();
    }

    @Override
    public void onResume() {
        VideoPlayer.getInstance().resume();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Only GONE pauses the player; INVISIBLE leaves it running.
        if (visibility == View.GONE) {
            VideoPlayer.getInstance().pause();
        }
    }

    @Override
    public void setData(BaseViewModel data) {
        // Any model other than Hot24VideoViewModel fails this cast with ClassCastException.
        Hot24VideoViewModel viewModel1 = (Hot24VideoViewModel) data;
        this.viewModel = viewModel1;
        binding.setViewModel(viewModel1);
        binding.executePendingBindings();
        videoViewModel = viewModel1.videoViewModel;
        // Title text, preview data and preview click are set only for a video with a positive
        // duration; otherwise they are left as they were.
        if (videoViewModel.videoPackage.video != null && videoViewModel.videoPackage.video.duration > 0) {
            binding.videoTitle.setText(videoViewModel.title);
            binding.prepareView.setPreData(viewModel1.videoViewModel.videoPackage);
            binding.prepareView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    VideoPlayer.getInstance().play(getContext(), ((Hot24VideoViewModel) data).videoViewModel.videoPackage, binding.prepareView, binding.playerContainer, false);
                }
            });
        }
        // Runs for every item, video or not, so publishTime is read even when the block above is
        // skipped.
        binding.subtitle.setText(DateUtil.formatPublishTime(viewModel.videoViewModel.commonBottomViewModel.publishTime));
    }

    public void setPositionInRecyclerView(int positionInRecyclerView) {
        this.positionInRecyclerView = positionInRecyclerView;
    }
}
