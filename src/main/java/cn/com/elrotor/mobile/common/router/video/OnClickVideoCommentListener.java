/*
 * Single-method callback fired when a video's comment control is clicked.
 */
package cn.com.elrotor.mobile.common.router.video;

/**
 * 视频评论点击
 */
public interface OnClickVideoCommentListener {
    void onClick();
}
