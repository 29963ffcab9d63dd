/*
 * Declares the MVP contract for the comment list screen. The View is driven by the presenter with
 * comment lists and with empty, error, no-network and login-prompt states. The Presenter is what
 * the view calls to load pages, load Ts comments and submit comments or replies. The Model
 * performs the requests and reports through BaseCallbackInterface callbacks typed to the network
 * beans, while the View receives lists of the database Comment type rather than CommentBean.
 */
package cn.com.elrotor.mobile.xhnnews.comment.contract

import android.content.Context

import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.base.presenter.BasePresenterInterface
import cn.com.elrotor.mobile.base.presenter.BaseViewInterface
import cn.com.elrotor.mobile.common.db.tables.Comment
import cn.com.elrotor.mobile.network.beans.BaseBean
import cn.com.elrotor.mobile.xhnnews.comment.bean.CommentBean
import cn.com.elrotor.mobile.xhnnews.comment.bean.MyCommentBean
import cn.com.elrotor.mobile.xhnnews.comment.bean.ReplyBean

import org.json.JSONException

class CommentContract {

    interface View : BaseViewInterface {
        fun hideProgress()
        fun showEmptyView()
        fun hideEmptyView()
        fun showToast(message: String)
        fun showComments(comments: List<Comment>)
        fun showMoreComments(comments: List<Comment>)
        fun showHotComments(comments: List<Comment>)
        /**
         * errorStr may be null, and the flag is passed separately from the message.
         */
        fun showError(showErrorView: Boolean, errorStr: String?)
        fun showEmpty(imageRes: Int)
        fun showError2(message: String)
        fun showNoNetwork()
        fun dismissDialog()
        fun showResult(result: BaseBean)
        fun showLoginPrompt()
        fun onRefreshComplete()
        /**
         * Returns an android View built from a Context and a type string.
         */
        fun createCommentView(context: Context,type: String): android.view.View
    }

    interface Presenter : BasePresenterInterface<View> {
        fun loadComments(id: String)
        fun loadCommentPage(id: String, page: Int,type:String)
        fun submitComment(id: String, content: String, type: String)
        fun submitReply(id: String, cid: String, content: String, type: String)
        fun loadTsComments(id: String, page: Int, isNews: String)
    }

    interface Model {
        /**
         * Each request method takes a callback typed to the bean it yields: CommentBean for
         * comment lists, MyCommentBean and ReplyBean for their lists, and BaseBean for delete,
         * submit and praise.
         */
        fun requestCommentList(id: String, page: Int, type: String, callback: BaseCallbackInterface<CommentBean>)
        @Throws(JSONException::class)
        fun parseComment(comment: CommentBean): CommentBean
        fun requestMyComments(page: Int, callback: BaseCallbackInterface<MyCommentBean>)
        fun requestReplies(id: String, page: Int, callback: BaseCallbackInterface<ReplyBean>)
        fun requestDelete(id: String, commentId: String, callback: BaseCallbackInterface<BaseBean>)
        fun requestSubmitComment(id: String, content: String, type: String, callback: BaseCallbackInterface<BaseBean>)
        fun requestSubmitReply(id: String, commentId: String, content: String, type: String, callback: BaseCallbackInterface<BaseBean>)
        fun requestPraise(commentId: String, callback: BaseCallbackInterface<BaseBean>)
        fun requestTsComments(id: String, page: Int, isNews: String, callback: BaseCallbackInterface<CommentBean>)
        fun buildComment(comment: CommentBean): CommentBean
    }
}
