/*
 * Shows one inline-video news row and plays the video inside the row. A tap on the root or the
 * play button asks the route manager for a player service. If one is returned, its view is added
 * to playerContainer, playback starts with a share listener, the item is added to read history and
 * the player is resumed. The share button shares the item link and logs a monitor event. The
 * player is kept on the view model so a later setDataToView can close it. The row's position goes
 * out on RxBus when playback starts, and -1 goes out when it stops.
 */
package com.evnedor.wxhn.newslist.newslistfragment.views.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.umeng.Monitor;
import cn.com.elrotor.mobile.base.util.CommonTools;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.databinding.ListItemVideoBinding;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.common.router.video.IVideoPlayerService;
import cn.com.elrotor.mobile.common.router.video.OnClickVideoShareListener;
import cn.com.elrotor.mobile.common.router.video.OnClickVideoSwitchListener;
import cn.com.elrotor.mobile.common.router.video.VideoPlayListener;
import cn.com.elrotor.mobile.common.rxbusevent.video.VideoViewPlayEvent;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.readhistory.UpdateNewsListReadHistory;
import com.elrotor.xhn.social_sdk_library.CustomShare;

@SuppressLint("ViewConstructor")
public class VideoView extends BaseNewsListItemView<ListItemVideoBinding, VideoViewModel> implements View.OnClickListener {

    public VideoView(Context context, boolean isHistory) {
        super(context, isHistory);
    }

    /**
     * Stays -1 until setPositionInRecyclerView is called; while it is negative, resetVideoPlayer
     * neither clears the player nor posts an event.
     */
    private int position = -1;

    /**
     * Left empty because setDataToView registers this view's onClick on rootLayout, and onClick
     * handles the root id.
     */
    @Override
    public void onRootClick(View view) {

    }

    @Override
    public void onClick(View v) {
        // Root and play button both start playback; only btn_share takes the sharing branch.
        if (v.getId() == R.id.root || v.getId() == R.id.btn_play) {
            // With no video entry no player is requested and a toast is shown instead.
            if (viewModel.videoPackage.video != null) {
                // Event code 5 is logged with the item id and url before playback; the share
                // branch uses code 3.
                Monitor.instance().onNewsPaperNetMonitorEvent(5, new String[]{viewModel.id, viewModel.url});
                // A new player service is fetched on every tap; if none comes back, playback is
                // skipped but setEnableDelay still runs.
                viewModel.videoPlayer = RouteServiceManager.provide(IVideoPlayerService.class, "/video_player/service");
                if (null != viewModel.videoPlayer) {
                    viewModel.videoPlayer.initPlayer(getContext(), dataBinding.playerContainer, false);
                    // The player view goes after the existing children; setDataToView later
                    // removes every child past index 0, which removes it on rebind.
                    dataBinding.playerContainer.addView(viewModel.videoPlayer.getPlayerView());
                    viewModel.videoPlayer.play(viewModel.videoPackage, new OnClickVideoShareListener() {//点击分享

                        @Override
                        public void onShareClick() {

                            // Sharing from inside the player uses the video package title, while
                            // the share button uses viewModel.title.
                            CustomShare.shareLink((Activity) getContext(), viewModel.videoPackage.title, "", viewModel.url, "");


                        }
                    }, new OnClickVideoSwitchListener() {

                        @Override
                        public void onSwitchToFullScreen() {

                        }

                        @Override
                        public void onSwitchToNormal() {

                        }
                    }, null, null, null);

                    viewModel.videoPlayer.setVideoPlayListener(new VideoPlayListener() {//视频播放过程中的监听

                        @Override
                        public void onPlayStart() {//开始播放视频

                            // Posts this row's position captured when playback starts, so it is -1
                            // if setPositionInRecyclerView was never called.
                            RxBus.getDefault().post(new VideoViewPlayEvent(position));

                        }

                        @Override
                        public void onPlayStop() {

                            // On stop the player reference is dropped and a -1 event is posted,
                            // but only if a position was set.
                            resetVideoPlayer();
                        }
                    });
                    News_list newsList = GsonUtils.fromLocalJson(viewModel.newsListString, News_list.class);
                    UpdateNewsListReadHistory.Companion.addReadHistory(newsList);
                    // resume is called right after play and after read history has been updated.
                    viewModel.videoPlayer.resume();
                }
                CommonTools.setEnableDelay(this);
            } else {
                MyToast.show(getContext(), "无法获取视频资源");
            }


        } else if (v.getId() == R.id.btn_share) {//分享
            CustomShare.shareLink((Activity) getContext(), viewModel.title, "", viewModel.url, "");
            Monitor.instance().onNewsPaperNetMonitorEvent(3, new String[]{viewModel.id, viewModel.url});

        }
    }

    /**
     * 在RecyclerView中item的位置
     */
    public void setPositionInRecyclerView(int position) {
        this.position = position;
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.list_item_video;
    }


    /**
     * 重置VideoPlayer
     */
    public synchronized void resetVideoPlayer() {
        // The method is synchronized on this view; with a negative position the player reference
        // is kept and nothing is posted.
        if (position >= 0) {
            viewModel.videoPlayer = null;
            // 发送位置为-1的播放事件
            RxBus.getDefault().post(new VideoViewPlayEvent(-1));
        }
    }

    @Override
    public void setDataToView(VideoViewModel viewModel) {
        // A player left over from this row's previous binding is closed before the row is reused.
        if (null != viewModel.videoPlayer) {
            viewModel.videoPlayer.closePlayer();

        }
        // 只保留第一个子View
        for (int i = 1; i < dataBinding.playerContainer.getChildCount(); ) {
            // The index stays at 1 because each removal shifts later children down, so 3 children
            // need two removals at index 1 to leave only child 0.
            dataBinding.playerContainer.removeViewAt(i);
        }
        //隐藏控制布局
        dataBinding.uiVideoPlayer.bottomFlipper.setVisibility(View.GONE);
        //显示图片缩略图
        dataBinding.uiVideoPlayer.picView.setVisibility(View.VISIBLE);
        //显示开始播放按钮
        dataBinding.uiVideoPlayer.playButton.setVisibility(View.VISIBLE);
        // Title, duration and cover are read from the viewModel field, not from the method
        // parameter.
        dataBinding.uiVideoPlayer.titleText.setText(this.viewModel.title);//设置视频标题
        //显示视频播放总时长
        dataBinding.uiVideoPlayer.durationLabel.setText(this.viewModel.videoPackage.video != null ? CommonTools.makeTime((int) this.viewModel.videoPackage.video.duration) : "00:00:00");
        // All three controls share one listener, and onClick tells them apart by view id.
        dataBinding.uiVideoPlayer.rootLayout.setOnClickListener(this);
        dataBinding.uiVideoPlayer.shareButton.setOnClickListener(this);
        dataBinding.uiVideoPlayer.playButton.setOnClickListener(this);
        CommonTools.loadImageWithoutCenterCrop(getContext(), this.viewModel.videoPackage.cover, dataBinding.uiVideoPlayer.picView, R.mipmap.default_video, R.mipmap.default_video);

    }

}
