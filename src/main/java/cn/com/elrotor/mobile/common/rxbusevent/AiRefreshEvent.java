/*
 * Event carrying the integer position for a smart refresh.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 智能刷新事件
 */
public class AiRefreshEvent {

    public int position;

    public AiRefreshEvent(int position) {
        this.position = position;
    }
}
