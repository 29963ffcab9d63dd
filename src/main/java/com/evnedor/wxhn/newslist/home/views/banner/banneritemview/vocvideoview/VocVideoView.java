/*
 * One banner page that shows a cover image and, when a video URL is set, plays the video through
 * the shared AdVideoPlayer inside its own container. setVideo or setImage must run first. After
 * that, resume either schedules goNext after showTime milliseconds for an image page, or starts
 * the video with goNext as its completion callback. pause cancels that timer and pauses the video
 * only if this page's container holds the player. goNext advances the banner only on ad pages that
 * have a listener.
 */
package com.evnedor.wxhn.newslist.home.views.banner.banneritemview.vocvideoview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.com.elrotor.mobile.base.util.CommonTools;

import com.evnedor.wxhn.newslist.home.views.ad.AdVideoPlayer;

/**
 * 轮播的一页：图片显示一段时间或视频播完后翻到下一页
 */
public class VocVideoView extends FrameLayout {

    /**
     * 翻到下一页
     */
    public interface GoNextInterface {
        void showNextPage();
    }

    // 广告：播完翻到下一页
    private final boolean isAd;
    private FrameLayout playerContainer;
    private ImageView coverImage;
    private String videoUrl = "";
    private boolean muted;
    private int showTime;
    private GoNextInterface goNextListener;

    /**
     * The image timer and the video completion callback share this one Runnable, so
     * removeCallbacks can cancel the pending timer.
     */
    private final Runnable goNext = new Runnable() {
        @Override
        public void run() {
            if (isAd && goNextListener != null) {
                goNextListener.showNextPage();
            }
        }
    };

    public VocVideoView(Context context, boolean isAd) {
        super(context);
        this.isAd = isAd;
        init(context);
    }

    public VocVideoView(Context context, AttributeSet attrs, boolean isAd) {
        super(context, attrs);
        this.isAd = isAd;
        init(context);
    }

    public VocVideoView(Context context, AttributeSet attrs, int defStyleAttr, boolean isAd) {
        super(context, attrs, defStyleAttr);
        this.isAd = isAd;
        init(context);
    }

    /**
     * The cover is added after the player container, so it draws on top and hides the video until
     * resume sets it to GONE.
     */
    private void init(Context context) {
        playerContainer = new FrameLayout(context);
        addView(playerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        coverImage = new ImageView(context);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 视频：先显示封面，成为当前页时播放
     */
    public void setVideo(String cover, String url, int showTime, int muted, GoNextInterface goNextListener) {
        setImage(cover, url, showTime, goNextListener);
        // 0为有声
        this.muted = muted != 0;
    }

    /**
     * 图片：成为当前页时显示showTime毫秒
     */
    public void setImage(String imageUrl, String url, int showTime, GoNextInterface goNextListener) {
        // An empty or null url makes pause and resume treat this page as an image page.
        this.videoUrl = url;
        this.showTime = showTime;
        this.goNextListener = goNextListener;
        CommonTools.loadImage(getContext(), imageUrl, coverImage);
    }

    public void pause() {
        removeCallbacks(goNext);
        if (!TextUtils.isEmpty(videoUrl)) {
            AdVideoPlayer.getInstance().pause(playerContainer);
        }
    }

    public void resume() {
        // Cleared first so repeated resume calls never leave two timers queued.
        removeCallbacks(goNext);
        if (TextUtils.isEmpty(videoUrl)) {
            postDelayed(goNext, showTime);
        } else {
            coverImage.setVisibility(GONE);
            AdVideoPlayer.getInstance().play(playerContainer, videoUrl, muted, goNext);
        }
    }
}
