package cn.com.elrotor.mobile.common.utils;

/**
 * 标记不混淆的类
 */
public @interface NotProguard {
}
