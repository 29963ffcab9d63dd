package cn.com.elrotor.mobile.common.rxbusevent.video;

/**
 * 广告轮播视频播放完成，切换下一页
 */
public class BannerVideoNextEvent {
}
