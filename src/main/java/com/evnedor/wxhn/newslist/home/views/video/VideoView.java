/*
 * List item for a video. setDataToView fills the cover layout, startPlay swaps the cover for a
 * PrepareView in playerContainer and starts playback, and a root click follows the model's router.
 * Playback and the lifecycle calls all go through VideoPlayer.getInstance(), so this item holds no
 * player of its own.
 */
package com.evnedor.wxhn.newslist.home.views.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.base.util.CommonTools;
import cn.com.elrotor.mobile.common.databinding.ListItemVideoBinding;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.video.VideoPlayer;
import cn.com.elrotor.mobile.video.view.PrepareView;

import com.evnedor.wxhn.newslist.R;

/**
 * 新闻列表里的视频条目：封面、标题、时长；点播放或自动播放时在条目里播放，点条目打开视频新闻
 */
@SuppressLint("ViewConstructor")
public class VideoView extends BaseNewsListItemView<ListItemVideoBinding, VideoViewModel> {

    /**
     * Created once per item and reused across binds; whether it has a parent tells startPlay if it
     * is already in the container.
     */
    private final PrepareView prepareView = new PrepareView(getContext());

    public VideoView(Context context, boolean isHistory) {
        super(context, isHistory);
    }

    public VideoViewModel getData() {
        return viewModel;
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.list_item_video;
    }

    @Override
    public void setDataToView(VideoViewModel data) {
        // Removed on every bind, so a reused item starts again from the cover layout and its next
        // startPlay loads fresh video data.
        dataBinding.playerContainer.removeView(prepareView);
        dataBinding.uiVideoPlayer.getRoot().setVisibility(VISIBLE);
        dataBinding.uiVideoPlayer.bottomFlipper.setVisibility(GONE);
        dataBinding.uiVideoPlayer.titleText.setText(data.title);
        // For example, a null video shows 00:00:00; otherwise the duration is cast to int and
        // formatted by makeTime.
        dataBinding.uiVideoPlayer.durationLabel.setText(data.videoPackage.video != null ? CommonTools.makeTime((int) data.videoPackage.video.duration) : "00:00:00");
        dataBinding.uiVideoPlayer.playButton.setOnClickListener(v -> startPlay());
        CommonTools.loadImageWithoutCenterCrop(getContext(), data.videoPackage.cover, dataBinding.uiVideoPlayer.picView, R.mipmap.default_video, R.mipmap.default_video);
    }

    @Override
    public void onRootClick(View view) {
        IntentUtil.jump(getContext(), viewModel.router);
    }

    /**
     * 在条目里播放
     */
    public void startPlay() {
        // Added only when it has no parent, because ViewGroup refuses a child that already has
        // one.
        if (prepareView.getParent() == null) {
            prepareView.setPreData(viewModel.videoPackage);
            dataBinding.playerContainer.addView(prepareView);
        }
        dataBinding.uiVideoPlayer.getRoot().setVisibility(GONE);
        VideoPlayer.getInstance().play(getContext(), viewModel.videoPackage, prepareView, dataBinding.playerContainer, false);
    }

    @Override
    public void onResume() {
        VideoPlayer.getInstance().resume();
    }

    @Override
    public void onPause() {
        VideoPlayer.getInstance().pause();
    }

    @Override
    public void onDestroy() {
        // Releases the player from VideoPlayer.getInstance() before the base class runs its own
        // teardown.
        VideoPlayer.getInstance().release();
        super.onDestroy();
    }
}
