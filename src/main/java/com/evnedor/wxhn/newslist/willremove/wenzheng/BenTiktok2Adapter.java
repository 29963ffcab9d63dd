/*
 * Pages a list of videos: each page inflates a layout with a prepare view, title and like button,
 * fills them from the video's package and like state, and stores a ViewHolder in the view's tag,
 * so player code holding the page view can find its player container and position.
 */
package com.evnedor.wxhn.newslist.willremove.wenzheng;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.video.view.PrepareView;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.utils.VideoZanUtil;
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel;
import com.like.LikeButton;

import java.util.List;

/**
 * 本客视频竖屏翻页：每页一个视频（封面、标题、点赞），播放器由BenVideoPlayer放进当前页
 */
public class BenTiktok2Adapter extends PagerAdapter {

    /**
     * The given list is kept, not copied; getCount reads its size each time, so changes need
     * notifyDataSetChanged here.
     */
    private final List<VideoViewModel> videoList;

    public BenTiktok2Adapter(List<VideoViewModel> videoList, boolean isFromNewsList) {
        this.videoList = videoList;
    }

    @Override
    public int getCount() {
        return videoList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_ben_tiktok, container, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The position is stored so code holding only the page view knows which video it shows.
        viewHolder.position = position;
        VideoViewModel item = videoList.get(position);
        viewHolder.controlComponent.setPreData(item.videoPackage);
        viewHolder.title.setText(item.videoPackage.title);
        // 点赞：赞过的视频显示已赞
        LikeButton zan = view.findViewById(R.id.iv_zan);
        zan.setLiked(SharedPreferencesTools.isNewsZan(item.news_id));
        // Each tap sends a like for the news id and sets the button liked, whatever its current
        // state.
        zan.setOnClickListener(v -> {
            VideoZanUtil.zan(item.news_id);
            zan.setLiked(true);
        });
        // The tag holds the ViewHolder, while the view itself is the page key that
        // isViewFromObject matches.
        view.setTag(viewHolder);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public static class ViewHolder {
        public int position;
        public final FrameLayout playerContainer;
        public final PrepareView controlComponent;
        public final TextView title;

        ViewHolder(View view) {
            playerContainer = view.findViewById(R.id.container);
            controlComponent = view.findViewById(R.id.prepare_view);
            title = view.findViewById(R.id.tv_title);
        }
    }
}
