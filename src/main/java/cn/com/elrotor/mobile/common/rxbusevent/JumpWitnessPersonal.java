package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 跳转到目击个人页事件
 */
public class JumpWitnessPersonal {
}
