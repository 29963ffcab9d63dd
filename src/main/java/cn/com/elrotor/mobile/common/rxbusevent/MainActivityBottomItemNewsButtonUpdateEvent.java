/*
 * Display flags for the bottom news button, all false until a sender sets them.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 底部新闻按钮状态更新事件
 */
public class MainActivityBottomItemNewsButtonUpdateEvent {

    public boolean isTop;
    public boolean isLeft;
    public boolean showIndicator;
    public boolean skipUpdate;
}
