/*
 * Nickname change response; it adds nothing to BaseBean except a copy constructor.
 */
package cn.com.elrotor.loginutil.bean;

import cn.com.elrotor.composebase.beans.BaseBean;

/**
 * 修改昵称返回
 */
public class UserModifyNickNamePackage extends BaseBean {

    public UserModifyNickNamePackage(BaseBean baseBean) {
        super(baseBean);
    }
}
