/*
 * Declares the MVP contract for a single comment's detail screen. The Presenter loads the detail
 * and pages of replies, records a like and submits a reply. The View binds and shows the detail
 * comment, lists replies and handles empty, error, no-network and login-prompt states.
 */
package cn.com.elrotor.mobile.xhnnews.comment.contract

import cn.com.elrotor.mobile.base.presenter.BasePresenterInterface
import cn.com.elrotor.mobile.base.presenter.BaseViewInterface
import cn.com.elrotor.mobile.common.db.tables.Comment
import cn.com.elrotor.mobile.network.beans.BaseBean

class CommentDetailContract {
    interface Presenter : BasePresenterInterface<View> {
        fun loadDetail(id: String)
        fun getReplyData(id: String, page: Int)
        /**
         * Besides the two ids, this takes the Comment object and an android View.
         */
        fun addCommentZan(id: String, commentID: String, comment: Comment, zanView: android.view.View)
        /**
         * addImgList is a single String, not a list.
         */
        fun submitDetailReply(id: String, content: String, type: String, addImgList: String)
    }
    interface View : BaseViewInterface {
        fun bindDetailView(id: String, detailView: android.view.View)
        fun hideProgress()
        fun showEmptyView()
        fun hideEmptyView()
        fun showToast(message: String)
        fun showComments(comments: List<Comment>)
        fun showHotComments(comments: List<Comment>)
        fun showEmpty(imageRes: Int)
        /**
         * The comment may be null.
         */
        fun showDetail(comment: Comment?)
        fun showError(showErrorView: Boolean, errorStr: String?)
        fun showNoNetwork()
        fun showDetailResult(result: BaseBean)
        fun showLoginPrompt()
        fun onRefreshComplete()
    }
}
