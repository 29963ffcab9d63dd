/*
 * Gson-mapped comment list: data holds a hot list and a list wrapper whose own data holds the
 * latest comments. When it is built from a BaseBean, as on failure, both lists start empty.
 */
package cn.com.elrotor.mobile.xhnnews.comment.bean;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.common.db.tables.Comment;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表：热门评论及分页的最新评论
 */
public class CommentBean extends BaseBean {
    @SerializedName("data")
    public DataBean dataBean = new DataBean();

    public CommentBean(BaseBean baseBean) {
        super(baseBean);
    }

    public static class DataBean {
        public List<Comment> hot = new ArrayList<>();
        public ListBean list = new ListBean();
    }

    public static class ListBean {
        public List<Comment> data = new ArrayList<>();
    }
}
