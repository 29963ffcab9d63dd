/*
 * Carries a single success flag, false until setSuccess is called, to be posted when login
 * finishes or is left.
 */
package cn.com.elrotor.mobile.common.router.loginutil;

/**
 * 登录完成之后传递数据信息(or登录界面返回按钮)
 */
public class BackEvent {
    private boolean success;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
