/*
 * Model of a user short-video clip. It extends BaseViewModel so it can sit in view-model lists,
 * and it is Serializable. Counts are strings that default to "0", and show_video_title is an int
 * that defaults to 0.
 */
package cn.com.elrotor.mobile.common.beans;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.utils.NotProguard;

import java.io.Serializable;

/**
 * 见证(用户上传的短视频)
 */
@NotProguard
public class Witness extends BaseViewModel implements Serializable {

    public String id = "";
    public String title = "";
    public String content = "";
    public String userid = "";
    public String username = "";
    public String avator = "";//头像
    public String picture = "";//封面
    public String video = "";//视频地址
    public String url = "";
    public String location = "";
    public String duration = "";
    public String comment = "0";//评论数
    public String upvote = "0";//点赞数
    public int show_video_title;
}
