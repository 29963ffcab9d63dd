/*
 * Holds route paths for the scan page and the scan result page, written out in full.
 */
package cn.com.elrotor.mobile.common.router;

/**
 * 扫码识别模块
 */
public final class ScanRouter {


    /**
     * Private constructor, since the class only carries constants.
     */
    private ScanRouter() {
    }

    public static final String ACTIVITY = "/scan/activity";
    public static final String RESULT = "/scan/result";
    private static final String SCAN_PREFIX = "/scan/";
}
