/*
 * Logout response; it adds nothing to BaseBean except a copy constructor.
 */
package cn.com.elrotor.loginutil.bean;

import cn.com.elrotor.composebase.beans.BaseBean;

/**
 * 登出返回
 */
public class UserLoginOutPackage extends BaseBean {

    public UserLoginOutPackage(BaseBean baseBean) {
        super(baseBean);
    }
}
