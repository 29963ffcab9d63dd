/*
 * Bridges comment requests to BaseCallbackInterface callers. Most methods call CommentApi with an
 * observer from listObserver or resultObserver, while postComment builds a TsApi parameter map and
 * sends it itself. listObserver passes a parsed bean straight to onSuccess. On a failure result,
 * it builds an empty bean of the expected type from the failing result through the given lambda.
 * resultObserver treats a delivered response whose statecode is not 1 as a failure, and both
 * observers call onFinish from onFinished.
 */
package cn.com.elrotor.mobile.xhnnews.comment.model

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.base.model.BaseModel
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.util.Tools
import cn.com.elrotor.mobile.common.commonview.comment.api.TsCommentApiInterface
import cn.com.elrotor.mobile.network.base.BaseNetworkApi
import cn.com.elrotor.mobile.network.beans.BaseBean
import cn.com.elrotor.mobile.network.observer.NetworkObserver
import cn.com.elrotor.mobile.network.xhn.TsApi
import cn.com.elrotor.mobile.xhnnews.comment.api.CommentApi
import cn.com.elrotor.mobile.xhnnews.comment.bean.CommentBean
import cn.com.elrotor.mobile.xhnnews.comment.bean.MyCommentBean
import cn.com.elrotor.mobile.xhnnews.comment.bean.ReplyBean
import cn.com.elrotor.composebase.beans.BaseBean as ResultBean

/**
 * 评论：列表、我的评论、回复、发表、删除、点赞
 */
class CommentModel : BaseModel() {

    //评论列表
    fun getCommentData(id: String, page: Int, zt: String, callback: BaseCallbackInterface<CommentBean>) {
        // On failure the callback gets a CommentBean carrying the failing status and message, with
        // empty lists.
        CommentApi.getCommentList(id, page, zt, listObserver(callback) { CommentBean(it) })
    }

    //ts评论列表(问政、乡问)
    fun getXWCommentData(id: String, page: Int, isNews: String, callback: BaseCallbackInterface<CommentBean>) {
        CommentApi.getTsCommentList(id, page, isNews, listObserver(callback) { CommentBean(it) })
    }

    //我的评论
    fun getMyComments(page: Int, callback: BaseCallbackInterface<MyCommentBean>) {
        CommentApi.getMyComments(page, listObserver(callback) { MyCommentBean(it) })
    }

    //回复列表
    fun getReplyData(id: String, page: Int, callback: BaseCallbackInterface<ReplyBean>) {
        CommentApi.getReplies(id, page, listObserver(callback) { ReplyBean(it) })
    }

    //发表评论
    fun submitComment(newsId: String, content: String, zt: String, callback: BaseCallbackInterface<BaseBean>) {
        CommentApi.postComment(newsId, content, zt, resultObserver(callback))
    }

    //回复评论
    fun submitReply(newsId: String, replyId: String, content: String, zt: String, callback: BaseCallbackInterface<BaseBean>) {
        CommentApi.postReply(newsId, replyId, content, zt, resultObserver(callback))
    }

    //ts发表评论
    fun postComment(id: String, isNews: String, content: String, callback: BaseCallbackInterface<BaseBean>) {
        // The TsApi parameter map gets the operation, target id, type flag, content, stored uid
        // and device id.
        TsApi.getParams().let {
            it["op"] = "addcmt"
            it["id"] = id
            it["isNews"] = isNews
            it["content"] = content
            it["uid"] = SharedPreferencesTools.getUserInfo(BaseApplication.INSTANCE, "uid")
            it["device_id"] = Tools.getDeviceId()
            // The reply is mapped to the network BaseBean so resultObserver can apply its
            // statecode rule. The observer is handed to applySchedulers rather than to a subscribe
            // call here.
            TsApi.getService(TsCommentApiInterface::class.java).submitComment(it)
                    .map { bean -> BaseBean(bean.statecode, bean.errorID, bean.message) }
                    .compose(BaseNetworkApi.applySchedulers(resultObserver(callback)))
        }
    }

    //删除评论(只知评论id)
    fun deleteComment(commentId: String, callback: BaseCallbackInterface<BaseBean>) {
        CommentApi.deleteComment("", commentId, resultObserver(callback))
    }

    //点赞
    fun addZan(newsId: String, commentId: String, callback: BaseCallbackInterface<BaseBean>) {
        CommentApi.praiseComment(commentId, resultObserver(callback))
    }

    /**
     * The composebase BaseBean is imported as ResultBean, and failure turns it into a T so callers
     * get one type on both paths.
     */
    private fun <T> listObserver(callback: BaseCallbackInterface<T>, failure: (ResultBean) -> T): NetworkObserver<T> {
        return object : NetworkObserver<T>(this) {
            override fun onSuccess(value: T) {
                callback.onSuccess(value)
            }

            override fun onResultBean(bean: ResultBean) {
                callback.onFailure(failure(bean))
            }

            override fun onFinished() {
                callback.onFinish()
            }
        }
    }

    // statecode不为1按失败处理
    private fun resultObserver(callback: BaseCallbackInterface<BaseBean>): NetworkObserver<BaseBean> {
        return object : NetworkObserver<BaseBean>(this) {
            override fun onSuccess(value: BaseBean) {
                // A delivered response with statecode 0 or 2 reaches onFailure, not onSuccess.
                if (value.statecode == 1) callback.onSuccess(value) else callback.onFailure(value)
            }

            override fun onResultBean(bean: ResultBean) {
                // Copies status, error id and message into the network BaseBean that callers
                // expect.
                callback.onFailure(BaseBean(bean.statecode, bean.errorID, bean.message))
            }

            override fun onFinished() {
                callback.onFinish()
            }
        }
    }
}
