/*
 * Event whose success flag stays false until setSuccess is called.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 评论发布事件
 */
public class PublishEvent {

    private boolean success;

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
