/*
 * Callbacks for a video player entering full screen and returning to normal size.
 */
package cn.com.elrotor.mobile.common.router.video;

/**
 * 视频全屏/小屏切换
 */
public interface OnClickVideoSwitchListener {

    void onSwitchToFullScreen();

    void onSwitchToNormal();
}
