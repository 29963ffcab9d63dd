/*
 * Event carrying whether the user is now logged in.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 登录状态变化事件
 */
public class LoginEvent {

    public boolean isLogin;

    public LoginEvent(boolean isLogin) {
        this.isLogin = isLogin;
    }
}
