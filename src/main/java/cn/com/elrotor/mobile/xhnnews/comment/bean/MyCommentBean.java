/*
 * Response for the user's own comments, with the rows two levels down at data.data. When it is
 * built from a BaseBean, as on failure, the list starts empty, and it is reached only through
 * getters.
 */
package cn.com.elrotor.mobile.xhnnews.comment.bean;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.common.db.tables.Comment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评论
 */
public class MyCommentBean extends BaseBean {
    private DataBean data = new DataBean();

    public MyCommentBean(BaseBean baseBean) {
        super(baseBean);
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<Comment> data = new ArrayList<>();

        public List<Comment> getData() {
            return data;
        }
    }
}
