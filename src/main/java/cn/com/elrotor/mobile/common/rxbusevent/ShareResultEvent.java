/*
 * Event carrying the outcome of a share as an integer result code.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 分享结果事件
 */
public class ShareResultEvent {

    public int result;

    public ShareResultEvent(int result) {
        this.result = result;
    }
}
