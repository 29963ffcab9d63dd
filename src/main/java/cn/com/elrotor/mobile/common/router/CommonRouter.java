/*
 * Holds route paths for the system browser page and the loading page, both under /common/.
 */
package cn.com.elrotor.mobile.common.router;

public class CommonRouter {
    private static final String COMMON_PREFIX = "/common/";
    /**
     * Private constructor, since the class only carries constants.
     */
    private CommonRouter() {
    }
    /**
     * 系统浏览器地址
     */
    public static final String SYSTEM_WEBVIEW = COMMON_PREFIX + "systemwebview";
    public static final String LOADING_ACTIVITY = COMMON_PREFIX + "loadingactivity";
}
