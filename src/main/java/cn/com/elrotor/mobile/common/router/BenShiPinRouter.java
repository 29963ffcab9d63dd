/*
 * Holds the route path for the video submission page, built on the /ben/ prefix.
 */
package cn.com.elrotor.mobile.common.router;

public class BenShiPinRouter {
    private static final String BEN_PREFIX = "/ben/";
    /**
     * 视频投稿
     */
    public static final String VIDEO_SUBMIT = BEN_PREFIX + "videosubmit";
}
