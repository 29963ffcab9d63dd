/*
 * Holds one video list row's id, title, share url, picture and VideoPackage, which starts as an
 * empty instance, plus the player service created for that row.
 */
package com.evnedor.wxhn.newslist.newslistfragment.views.video;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.common.beans.VideoPackage;
import cn.com.elrotor.mobile.common.router.video.IVideoPlayerService;

@NotProguard
public class VideoViewModel extends BaseViewModel {
    public String id;
    public String title;
    public String url;
    public String pic;
    public VideoPackage videoPackage = new VideoPackage();

    /**
     * 每个视频Item的IVideoPlayerService实例
     */
    public IVideoPlayerService videoPlayer = null;

}
