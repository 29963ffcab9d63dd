/*
 * Single-method callback fired when a video's content area is clicked.
 */
package cn.com.elrotor.mobile.common.router.video;

/**
 * 视频内容点击
 */
public interface OnClickVideoContentListener {
    void onClick();
}
