/*
 * Adds the video's own VideoViewModel to the hot-item cover flags.
 */
package com.evnedor.wxhn.newslist.home.views.hot24newsviews;

import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel;

/**
 * 24小时热点：视频新闻
 */
public class Hot24VideoViewModel extends Hot24NewsViewModel {
    public VideoViewModel videoViewModel;
}
