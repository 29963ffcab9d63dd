/*
 * Immutable event carrying the short-video capture result as a single string.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 短视频拍摄回调事件
 */
public class ShortVideoCallbackEvent {

    private String result;

    public ShortVideoCallbackEvent(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
