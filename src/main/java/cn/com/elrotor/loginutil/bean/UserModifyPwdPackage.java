/*
 * Password change response; it adds nothing to BaseBean except a copy constructor.
 */
package cn.com.elrotor.loginutil.bean;

import cn.com.elrotor.composebase.beans.BaseBean;

/**
 * 修改密码返回
 */
public class UserModifyPwdPackage extends BaseBean {

    public UserModifyPwdPackage(BaseBean baseBean) {
        super(baseBean);
    }
}
