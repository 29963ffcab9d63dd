/*
 * Response to an avatar upload; the new address can arrive at the top level or inside the nested
 * object.
 */
package cn.com.elrotor.loginutil.bean;

import cn.com.elrotor.composebase.beans.BaseBean;

/**
 * 上传头像返回：头像地址在url或avatar.url
 */
public class UpdateAvatarBean extends BaseBean {
    public String url;
    public Avatar avatar;

    public UpdateAvatarBean() {
    }

    public UpdateAvatarBean(BaseBean baseBean) {
        super(baseBean);
    }

    /**
     * Holds the nested avatar.url form of the address.
     */
    public static class Avatar {
        public String url;
    }
}
