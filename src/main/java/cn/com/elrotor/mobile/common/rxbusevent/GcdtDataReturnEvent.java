package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 工程动态数据返回事件
 */
public class GcdtDataReturnEvent {
}
