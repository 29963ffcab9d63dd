/*
 * Adds no behaviour of its own: the layout, binding, playback and lifecycle calls all come from
 * VideoView.
 */
package com.evnedor.wxhn.newslist.home.views.video;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * 奔视频版本（isBenShiPin）列表里的视频条目
 */
@SuppressLint("ViewConstructor")
public class VideoViewBen extends VideoView {

    public VideoViewBen(Context context, boolean isHistory) {
        super(context, isHistory);
    }
}
