/*
 * Gson model of a launch-screen video ad. A missing muted or videoduration key leaves the int at
 * 0, which means sound on and zero seconds.
 */
package cn.com.elrotor.mobile.common.basicdata.welcome.bean;

import cn.com.elrotor.mobile.common.utils.NotProguard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 启动页视频广告
 */
@NotProguard
public class WelcomeVideo {
    @Expose
    @SerializedName("video_url")
    public String videoUrl;
    // 是否静音：0为有声
    @Expose
    @SerializedName("muted")
    public int muted;
    // 视频时长（秒）
    @Expose
    @SerializedName("videoduration")
    public int videoduration;
}
