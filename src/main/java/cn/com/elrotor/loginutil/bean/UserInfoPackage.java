/*
 * User profile response; every profile field sits in the nested data object.
 */
package cn.com.elrotor.loginutil.bean;

import cn.com.elrotor.composebase.beans.BaseBean;

/**
 * 用户信息
 */
public class UserInfoPackage extends BaseBean {
    public Data data;

    public UserInfoPackage(BaseBean baseBean) {
        super(baseBean);
    }

    /**
     * All fields are strings, including dateline and the three binding flags qq, wechat and sina.
     */
    public static class Data {
        public String uid;
        public String nickname;
        public String uname;
        public String mobile;
        public String photo;
        public String dateline;
        public String qq;
        public String wechat;
        public String sina;
    }
}
