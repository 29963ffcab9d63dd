package cn.com.elrotor.mobile.common.router.video;

/**
 * 视频关闭点击
 */
public interface OnClickVideoCloseUpListener {
}
