/*
 * Single-method callback for a click on a video's like button.
 */
package cn.com.elrotor.mobile.common.router.video;

/**
 * 视频点赞点击
 */
public interface OnClickVideoZanListener {
    void onClick();
}
