/*
 * Followed accounts offered as recommend targets, each reduced to an id and a title. The model's
 * failure path passes an empty list rather than null, so getData() is non-null from there.
 */
package cn.com.elrotor.mobile.xhnnews.xhnh.bean;

import cn.com.elrotor.mobile.network.beans.BaseBean;

import java.util.List;

/**
 * 推荐文章时可选的号（我订阅的号）
 */
public class XhnhFollowTypeBean extends BaseBean {
    private List<FollowBean> data;

    public XhnhFollowTypeBean(int statecode, int errorID, String message, List<FollowBean> data) {
        super(statecode, errorID, message);
        this.data = data;
    }

    public List<FollowBean> getData() {
        return data;
    }

    public static class FollowBean {
        private String ID;
        private String title;

        public FollowBean(String ID, String title) {
            this.ID = ID;
            this.title = title;
        }

        public String getID() {
            return ID;
        }

        public String getTitle() {
            return title;
        }
    }
}
