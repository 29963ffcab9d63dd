/*
 * Single-method callback a caller implements to react when the TTS control is clicked.
 */
package cn.com.elrotor.mobile.common.router.video;

public interface OnClickTTSListener {
    void onTtsClick();
}
