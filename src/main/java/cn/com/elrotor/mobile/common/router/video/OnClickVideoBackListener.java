package cn.com.elrotor.mobile.common.router.video;

/**
 * 视频返回点击
 */
public interface OnClickVideoBackListener {
}
