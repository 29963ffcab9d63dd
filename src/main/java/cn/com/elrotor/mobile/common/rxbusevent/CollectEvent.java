package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 乡问收藏变化事件
 */
public class CollectEvent {
}
