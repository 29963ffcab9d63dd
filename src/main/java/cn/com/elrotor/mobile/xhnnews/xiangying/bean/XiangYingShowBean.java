/*
 * Gson model for one reported matter fetched by id, with its title, body, category name, poster
 * nickname, time and any reply.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying.bean;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.common.utils.NotProguard;

import com.google.gson.annotations.SerializedName;

/**
 * 一件反映的事和对它的响应
 */
@NotProguard
public class XiangYingShowBean extends BaseBean {
    @SerializedName("data")
    public Item data;

    @NotProguard
    public static class Item {
        @SerializedName("id")
        public String id;
        @SerializedName("title")
        public String title;
        @SerializedName("content")
        public String content;
        @SerializedName("typename")
        public String typename;
        @SerializedName("nickname")
        public String nickname;
        @SerializedName("time")
        public String time;
        /**
         * 响应内容，未响应时为空
         */
        @SerializedName("reply")
        public String reply;
        /**
         * Read from the reply_dept key and shown before the reply text as the replying department;
         * it is only used when reply is not empty.
         */
        @SerializedName("reply_dept")
        public String replyDept;
    }
}
