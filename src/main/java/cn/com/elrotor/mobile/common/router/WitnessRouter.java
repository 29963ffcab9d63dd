/*
 * Defines two route path strings, each formed by appending a page suffix to the shared "/witness/"
 * prefix.
 */
package cn.com.elrotor.mobile.common.router;

/**
 * 见证页面的Router
 */
public final class WitnessRouter {
    private static final String witnessPrefix = "/witness/";
    public static final String personalHomePagePath = witnessPrefix + "personal_home_page";
    public static final String benPersonalHomePagePath = witnessPrefix + "ben_personal_home_page";
}
