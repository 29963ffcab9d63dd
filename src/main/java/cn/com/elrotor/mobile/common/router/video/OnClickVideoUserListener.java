/*
 * Single-method callback for a click on the video author's avatar.
 */
package cn.com.elrotor.mobile.common.router.video;

/**
 * 视频用户头像点击
 */
public interface OnClickVideoUserListener {
    void onClick();
}
