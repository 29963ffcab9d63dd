/*
 * Backs a comment-detail screen. It passes requests for a comment's replies, upvotes, new replies
 * and deletes to a CommentModel, then turns each callback into calls on the attached view. The
 * view is attached in init, and detachView destroys the model after detaching the view. Reply
 * pages work like this: page 1 or lower shows the original comment and the first list, and later
 * pages append to it. checkContent checks reply text locally and shows a toast when the text is
 * rejected.
 */
package cn.com.elrotor.mobile.xhnnews.comment.presenter

import android.app.Application
import android.text.TextUtils
import android.view.View

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.base.presenter.BasePresenter
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.db.tables.Comment
import cn.com.elrotor.mobile.network.beans.BaseBean
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.comment.bean.ReplyBean
import cn.com.elrotor.mobile.xhnnews.comment.contract.CommentDetailContract
import cn.com.elrotor.mobile.xhnnews.comment.model.CommentModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class CommentDetailPresenter(view: CommentDetailContract.View) : BasePresenter<CommentDetailContract.View>(), CommentDetailContract.Presenter {

    init {
        attachView(view)
    }

    /**
     * A single model serves every request this presenter makes.
     */
    private val model = CommentModel()

    /**
     * Taken from each successful reply response, and only this class can change it.
     */
    var newsUrl: String = ""
        private set

    override fun detachView() {
        super.detachView()
        model.destroy()
    }

    override fun getReplyData(id: String, page: Int) {

        model.getReplyData(id, page, object : BaseCallbackInterface<ReplyBean> {

            override fun onFailure(bean: ReplyBean?) {
                // A null bean or a null message throws NullPointerException instead of reaching
                // the view.
                view?.showError(true, bean?.message ?: throw NullPointerException())
            }

            override fun onSuccess(value: ReplyBean) {

                Observable.just(value).subscribe(object : Consumer<ReplyBean> {
                    override fun accept(bean: ReplyBean) {

                        // Reads from value rather than the consumer's bean; both are the same
                        // object because just emits value.
                        val data = value.data.data

                        newsUrl = value.data.news.url
                        // Any page at or below 1 counts as the first page. For example, page 1
                        // with 4 items shows the detail and list and hides progress, and page 1
                        // with 0 items shows the empty image. Page 3 with 10 items is appended and
                        // progress stays, because a full page of 10 suggests more remain.
                        if (page <= 1) {
                            view?.showDetail(value.data.origial)
                            view?.showHotComments(data)

                            if (data.isEmpty()) {
                                view.showEmpty(R.mipmap.no_comment)
                            } else if (data.size < 10) {
                                view?.hideProgress()
                            }
                        } else {
                            view?.showComments(data)
                            if (data.size < 10) {
                                view?.hideProgress()
                            }
                        }
                    }
                })
            }

            // Called by the model whatever the outcome, so the empty view is shown here rather
            // than in onSuccess.
            override fun onFinish() {
                view?.showEmptyView()
            }
        })
    }

    override fun addCommentZan(id: String, commentID: String, comment: Comment, zanView: View) {

        model.addZan(id, commentID, object : BaseCallbackInterface<BaseBean> {

            override fun onFailure(bean: BaseBean) {}

            override fun onSuccess(value: BaseBean) {
                // Hops to the io scheduler through an empty doOnNext, then back to the main
                // thread, so the view update runs on the main thread.
                Observable.just(comment)
                        .observeOn(Schedulers.io())
                        .doOnNext { }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Consumer<Comment> {
                            override fun accept(comment: Comment) {
                                // The pre-increment changes the comment itself and binds the new
                                // count, so an upvote of 5 becomes 6 and "6" is shown.
                                view.bindDetailView((++comment.upvote).toString(), zanView)

                            }
                        })
            }

            override fun onFinish() {
                view?.dismissCustomDialog()
            }
        })
    }

    override fun submitDetailReply(news_id: String, reply_id: String, content: String, zt: String) {

        // Success hides the empty view and toasts the server message. Failure hands the whole bean
        // to the view.
        model.submitReply(news_id, reply_id, content, zt, object : BaseCallbackInterface<BaseBean> {
            override fun onSuccess(value: BaseBean) {
                view?.hideEmptyView()
                view?.showToast(value.message)
            }

            override fun onFailure(bean: BaseBean) {
                view.showDetailResult(bean)
            }

            override fun onFinish() {
                view?.onRefreshComplete()
                view?.dismissCustomDialog()
            }
        })
    }

    override fun loadDetail(commentId: String) {
        // Despite its name, this method sends a delete for commentId. Failure is ignored, and
        // onFinish still clears the refresh state and the dialog.
        model.deleteComment(commentId, object : BaseCallbackInterface<BaseBean> {
            override fun onSuccess(value: BaseBean) {
                view?.hideEmptyView()
                view?.showToast(value.message)
            }

            override fun onFailure(bean: BaseBean?) {}

            override fun onFinish() {
                view?.onRefreshComplete()
                view?.dismissCustomDialog()
            }
        })
    }

    /* Trims leading and trailing white-space, then shows a toast and returns false if the rest is empty or too short */
    fun checkContent(content: String): Boolean {

        // Treats a character as blank when its code is at most a space, so control characters
        // count too.
        val checkNext = fun Char.(): Boolean {
            return this <= ' '
        }

        var startIndex = 0
        var endIndex = content.length - 1
        var startFound = false

        // First moves startIndex past leading blanks, then, once a non-blank is found, moves
        // endIndex back over trailing blanks. For "  ab \n" this gives startIndex 2 and endIndex
        // 3.
        while (startIndex <= endIndex) {
            val index = if (!startFound) startIndex else endIndex
            val match = content[index].checkNext()

            if (!startFound) {
                if (!match)
                    startFound = true
                else
                    startIndex += 1
            } else {
                if (!match)
                    break
                else
                    endIndex -= 1
            }
        }

        // All-blank input leaves startIndex one past endIndex, and empty input gives 0 and -1, so
        // both yield an empty desc.
        val desc = content.subSequence(startIndex, endIndex + 1).toString()

        val checked = when {
            TextUtils.isEmpty(desc) -> {
                // The non-null assertion throws if the application instance has not been set.
                val application: Application = BaseApplication.INSTANCE!!
                MyToast.show(application, application.resources.getString(R.string.comm_empty))
                false
            }

            // A single remaining character is rejected, and two or more pass.
            desc.length <= 1 -> {
                val application: Application = BaseApplication.INSTANCE!!
                MyToast.show(application, application.getString(R.string.comm_short))
                false
            }

            else -> {
                true
            }
        }

        return checked
    }
}
