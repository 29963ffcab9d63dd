/*
 * One page of followed accounts, which the model builds from the my-focus response. Each
 * XhnhFollow holds an id, a name, a description, a follower count and an avatar. state is its only
 * mutable field, so a subscribe toggle can flip a row in place. On failure the model passes null
 * data, so callers check getData() before reading the list.
 */
package cn.com.elrotor.mobile.xhnnews.xhnh.bean;

import cn.com.elrotor.mobile.network.beans.BaseBean;

import java.util.List;

/**
 * 新湖南号：我订阅的号
 */
public class XhnhFollowBean extends BaseBean {
    private DataBean data;

    public XhnhFollowBean(int statecode, int errorID, String message, DataBean data) {
        super(statecode, errorID, message);
        this.data = data;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<XhnhFollow> value;

        public DataBean(List<XhnhFollow> value) {
            this.value = value;
        }

        public List<XhnhFollow> getValue() {
            return value;
        }

        public static class XhnhFollow {
            private String ID;
            private String title; // 名称
            private String content; // 简介
            /**
             * The model's getFollowList sets this to an empty string, as that response does not
             * carry it.
             */
            private String cnt; // 关注数
            private String picurl; // 头像
            /**
             * Becomes 1 only when the response's focus flag is the string "1"; any other value
             * gives 0.
             */
            private int state; // 1--已订阅，0--未订阅

            public XhnhFollow(String ID, String title, String content, String cnt, String picurl, int state) {
                this.ID = ID;
                this.title = title;
                this.content = content;
                this.cnt = cnt;
                this.picurl = picurl;
                this.state = state;
            }

            public String getID() {
                return ID;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCnt() {
                return cnt;
            }

            public String getPicurl() {
                return picurl;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }
        }
    }
}
