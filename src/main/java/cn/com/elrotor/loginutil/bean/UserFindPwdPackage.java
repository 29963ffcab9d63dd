/*
 * Response to password recovery; it adds nothing to BaseBean except a copy constructor.
 */
package cn.com.elrotor.loginutil.bean;

import cn.com.elrotor.composebase.beans.BaseBean;

/**
 * 找回密码返回
 */
public class UserFindPwdPackage extends BaseBean {

    public UserFindPwdPackage(BaseBean baseBean) {
        super(baseBean);
    }
}
