/*
 * Holds the route path for the live home page under /live/.
 */
package cn.com.elrotor.mobile.common.router;

public final class LiveRouter {
    private static final String LIVE_PREFIX = "/live/";

    /**
     * Private constructor, since the class only carries constants.
     */
    private LiveRouter() {
    }

    public static final String HOME = LIVE_PREFIX + "home";
}
