/*
 * Static, unsynchronized media tab index, where -1 means no tab switch is pending.
 */
package cn.com.elrotor.mobile.common.router.xhnmedia;

/**
 * 媒体页路由：媒体页还未生成时，待切换的tab索引
 */
public class XhnmediaRouter {
    public static int pendingMediaTabIndex = -1;
}
