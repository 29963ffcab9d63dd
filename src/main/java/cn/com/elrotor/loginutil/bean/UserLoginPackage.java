/*
 * Login response. The user fields appear at the top level and again in a nested object of the same
 * type.
 */
package cn.com.elrotor.loginutil.bean;

import cn.com.elrotor.composebase.beans.BaseBean;

/**
 * 登录返回：新湖南接口的用户字段在外层，云平台接口的在data里
 */
public class UserLoginPackage extends BaseBean {
    public String uid;
    public String username;
    public String uname;
    public String auth;
    public String mobile;
    public String photo;
    public long dateline;
    /**
     * Has the same type as its parent, so either level can hold the user fields and readers must
     * check both.
     */
    public UserLoginPackage data;

    public UserLoginPackage(BaseBean baseBean) {
        super(baseBean);
    }
}
