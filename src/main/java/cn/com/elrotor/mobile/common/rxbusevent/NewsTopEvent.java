package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 新闻顶部背景更新事件
 */
public class NewsTopEvent {
}
