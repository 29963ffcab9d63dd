/*
 * Holds route paths under "/social_sdk_library/", for example "/social_sdk_library/web" for
 * webPath. The private constructor prevents instances.
 */
package cn.com.elrotor.mobile.common.router.umeng;

public final class UmengRouter {
    private static final String socialSdkPrefix = "/social_sdk_library/";
    public static final String customSharePath = socialSdkPrefix + "custom_share_service";
    /**
     * web
     */
    public static final String webPath = socialSdkPrefix + "web";

    /**
     * wz_web
     */
    public static final String wzWebPath = socialSdkPrefix + "wz_web";

    private UmengRouter() {
    }
}
