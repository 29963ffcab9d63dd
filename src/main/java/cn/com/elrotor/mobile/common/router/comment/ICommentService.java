/*
 * Declares comment operations for an item identified by id: showing the input dialog, loading,
 * replying, publishing, liking and deleting. The load, reply, publish, like and delete actions
 * return nothing and report their outcome through a BaseCallbackInterface<BaseBean>. hasCommented
 * is the only method that returns an answer directly, and openCommentList only navigates.
 */
package cn.com.elrotor.mobile.common.router.comment;

import android.content.Context;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;

/**
 * 评论的服务接口
 */
public interface ICommentService {
    /**
     * 显示评论框
     */
    void showCommentDialog(Context context, String id, CommentShowCallBack extraPackage);

    void loadComments(String id, BaseCallbackInterface<BaseBean> baseCallbackInterface);

    void openCommentList(Context context, int type);

    void replyComment(String floorNo, String id, BaseCallbackInterface<BaseBean> baseCallbackInterface);

    /**
     * 判断是否已经评论过
     */
    boolean hasCommented(String id);

    /* 发布评论 */
    void publishComment(String isPictureComment, String accId, String thumb, String width, String height, BaseCallbackInterface<BaseBean> baseCallbackInterface);

    void likeComment(String commentOrReply, String id, BaseCallbackInterface<BaseBean> baseCallbackInterface);

    void deleteComment(String commentOrReply, BaseCallbackInterface<BaseBean> baseCallbackInterface);

}
