package cn.com.elrotor.mobile.common.commonview.comment.bean;

import cn.com.elrotor.composebase.beans.BaseBean;

/**
 * 提交评论的返回
 */
public class CommentBean extends BaseBean {
}
