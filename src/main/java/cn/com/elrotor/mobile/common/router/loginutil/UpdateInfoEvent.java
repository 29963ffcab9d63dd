/*
 * Event object carrying one success flag. The no-argument constructor leaves it false, the other
 * constructor sets it directly, and the setter can change it later.
 */
package cn.com.elrotor.mobile.common.router.loginutil;

/**
 * 更新UserInfo事件
 */
public class UpdateInfoEvent {
    private boolean success;

    public UpdateInfoEvent() {
    }

    public UpdateInfoEvent(boolean success) {
        this.success = success;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

}
