/*
 * Serializable launch-screen ad model extending BaseViewModel; every string field starts as an
 * empty string, and the type field selects an image or a video ad, with video details kept as
 * JSON.
 */
package cn.com.elrotor.mobile.common.db.tables;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

import java.io.Serializable;

/**
 * 启动页广告
 */
public class Welcome_ad extends BaseViewModel implements Serializable {

    private static final long serialVersionUID = 1L;

    public String adID = "";
    public int type;//0 图片 3 视频
    public String ImageUrl = "";
    public String url = "";
    public String tag = "";
    public String videoJson = "";//视频广告的WelcomeVideo json
}
