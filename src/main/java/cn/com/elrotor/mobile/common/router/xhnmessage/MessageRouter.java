/*
 * Holds route path strings for the message module, each built by prefixing a page or service name
 * with one shared base path, plus one preference key name.
 */
package cn.com.elrotor.mobile.common.router.xhnmessage;

/**
 * 消息路由常量
 */
public final class MessageRouter {
    /**
     * Shared prefix; every route below starts with it, so changing it moves all message routes at
     * once.
     */
    private static final String basePath = "/xhnmessage/";

    /** 消息模块服务 */
    public static final String serviceRoute = basePath + "xhn_message_service";
    /** 消息中心页面 */
    public static final String messageCenterRoute = basePath + "xhn_message_center";
    public static final String mySupportRoute = basePath + "my_support";
    public static final String myCommentRoute = basePath + "my_comment";
    public static final String tougaoRoute = basePath + "tougao";
    public static final String sysMessageRoute = basePath + "sys_message";
    public static final String wzCommentRoute = basePath + "wz_comment";
    /**
     * Not a route and not final: a preference key name kept alongside the route constants.
     */
    public static String dontPromptNotificationPrefKey = "dont_prompt_notification_pref_key";

    /**
     * Private constructor blocks instantiation, since the class only holds constants.
     */
    private MessageRouter() {
    }
}
