/*
 * Reply page response: data carries the original comment in origial, the parent news url and the
 * reply list. When it is built from a BaseBean, origial stays null and the list stays empty.
 */
package cn.com.elrotor.mobile.xhnnews.comment.bean;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.common.db.tables.Comment;

import java.util.ArrayList;
import java.util.List;

/**
 * 一条评论的回复：原评论、所属新闻及分页的回复
 */
public class ReplyBean extends BaseBean {
    public DataBean data = new DataBean();

    public ReplyBean(BaseBean baseBean) {
        super(baseBean);
    }

    public static class DataBean {
        public Comment origial;
        public NewsBean news = new NewsBean();
        public List<Comment> data = new ArrayList<>();
    }

    public static class NewsBean {
        public String url = "";
    }
}
