/*
 * Single public field holding the error message text to report.
 */
package cn.com.elrotor.mobile.network.pushapi;

/**
 * 上报数据(加密前)
 */
public class PushDataBean {
    public String errorMessage;
}
