/*
 * Event carrying whether the smart refresh button shows and whether it is enabled; the
 * one-argument constructor leaves enable at its default of false.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 智能刷新按钮状态更新事件
 */
public class AiRefreshButtonUpdateEvent {

    public boolean show;
    public boolean enable;

    public AiRefreshButtonUpdateEvent(boolean show) {
        this.show = show;
    }

    public AiRefreshButtonUpdateEvent(boolean show, boolean enable) {
        this.show = show;
        this.enable = enable;
    }
}
