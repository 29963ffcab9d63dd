/*
 * Holds the route path strings for the video pages. Each public path is a private prefix joined to
 * a page suffix when the class initialises, and the private constructor prevents instances.
 */
package cn.com.elrotor.mobile.common.router;

/**
 * 视频所有页面的Router
 */
public final class VideoRouter {
    private static final String videoPrefix = "/video/";
    private static final String videoPlayerPrefix = "/video_player/";

    private static final String videoManagerPrefix = "/video_manager/";

    private static final String witnessPrefix = "/video/witness/";
    /**
     * Resolves to "/video/witness/submit"; the detail path beside it differs only in its last
     * segment.
     */
    public static final String witnessSubmitPath = videoPrefix + "witness/submit";
    public static final String witnessDetailPath = videoPrefix + "witness/detail";
    public static final String benDetailPath = videoPrefix + "ben/detail";
    public static final String benCompilationPath = videoPrefix + "ben/compilation";
    public static final String benBokeDetailPath = videoPrefix + "ben/boke/detail";

    private VideoRouter() {

    }
}
