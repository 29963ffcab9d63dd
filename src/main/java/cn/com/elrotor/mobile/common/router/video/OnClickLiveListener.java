/*
 * Single-method callback a caller implements to react when the live control is clicked.
 */
package cn.com.elrotor.mobile.common.router.video;

public interface OnClickLiveListener {
    void onLiveClick();
}
