/*
 * Share click callbacks with empty default bodies, so implementers override only the one they
 * need.
 */
package cn.com.elrotor.mobile.common.router.video;

/**
 * 视频分享点击
 */
public interface OnClickVideoShareListener {

    default void onClick() {
    }

    default void onShareClick() {
    }
}
