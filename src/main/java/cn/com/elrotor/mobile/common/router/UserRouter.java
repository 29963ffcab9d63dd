/*
 * Holds route path constants for user screens under /user/, such as login, third-party login,
 * settings, phone binding and font size. It also holds one path under a separate /user_service/
 * prefix for the login utility. Callers pass these strings to the router, so changing a value
 * changes which registered target a route reaches.
 */
package cn.com.elrotor.mobile.common.router;

public final class UserRouter {
    /**
     * Private constructor, since the class only carries constants.
     */
    private UserRouter() {
    }

    private static final String USER_PREFIX = "/user/";

    public static final String ACTIVITY_XHN = USER_PREFIX + "activityxhn";
    public static final String ACTIVITY_COMMENT_FOCUS = USER_PREFIX + "activitycommnetfocus";
    public static final String ACTIVITY_XHN_CLOUD = USER_PREFIX + "activityxhncloud";
    public static final String MANAGEMENT_ACTIVITY = USER_PREFIX + "managementactivity";
    public static final String LOGIN = USER_PREFIX + "login";
    public static final String THIRD_LOGIN = USER_PREFIX + "third_login";
    public static final String SETTING = USER_PREFIX + "setting";

    //绑定手机号码
    public static final String BANDLE_PHONE= USER_PREFIX + "bandlephone";
    public static final String FONT_SIZE = USER_PREFIX + "font_size";


    /**
     * A separate prefix for the login utility, kept apart from the /user/ page paths.
     */
    private static final String USER_SERVICE_PREFIX = "/user_service/";
    public static final String LOGIN_UTIL = USER_SERVICE_PREFIX + "login_util";
}
