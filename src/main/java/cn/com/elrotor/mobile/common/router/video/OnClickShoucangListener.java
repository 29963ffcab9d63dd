package cn.com.elrotor.mobile.common.router.video;

/**
 * 视频收藏点击
 */
public interface OnClickShoucangListener {
}
