package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 收藏变化事件
 */
public class FavoritesEvent {
}
