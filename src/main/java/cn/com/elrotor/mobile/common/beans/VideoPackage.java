/*
 * Video news details, Serializable so they can be put in an Intent or a Bundle. The strings start
 * empty and video starts as a new Video, so unset fields read without null checks unless the JSON
 * sets them to null.
 */
package cn.com.elrotor.mobile.common.beans;

import cn.com.elrotor.mobile.common.utils.NotProguard;

import java.io.Serializable;

/**
 * 视频新闻的视频信息
 */
@NotProguard
public class VideoPackage implements Serializable {

    public String id = "";
    public String title = "";
    public String cover = "";//封面
    public String head = "";//发布者头像
    public String content = "";
    public Video video = new Video();

    @NotProguard
    public static class Video implements Serializable {
        public String url = "";
        public float duration;//时长(秒)
    }
}
