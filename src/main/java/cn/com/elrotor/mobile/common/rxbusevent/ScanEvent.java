/*
 * Immutable event carrying the string decoded from a scanned code.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 扫码结果事件
 */
public class ScanEvent {

    private String code;

    public ScanEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
