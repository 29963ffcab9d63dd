package cn.com.elrotor.mobile.common;

/**
 * 接口公共常量
 */
public class ApiConstants {
    // 分页每页条数
    public static final int PAGE_SIZE = 10;
}
