package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 跳转到乡问栏目事件
 */
public class JumpXiangWenEvent {
}
