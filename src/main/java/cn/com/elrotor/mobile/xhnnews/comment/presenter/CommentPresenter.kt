/*
 * Connects the comment screen to CommentModel: each request method starts a model call and passes
 * a BaseCallbackInterface whose onSuccess, onFailure and onFinish forward the outcome to the
 * attached view. Two loaders fetch comment pages and handle the first page differently from later
 * ones. Four other calls send content or a comment id, and on success each hides the empty view
 * and toasts the returned message. validateContent checks text locally and shows its own toasts.
 * The view is attached at construction, and detachView both detaches it and destroys the model.
 */
package cn.com.elrotor.mobile.xhnnews.comment.presenter

import android.text.TextUtils

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.base.presenter.BasePresenter
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.network.beans.BaseBean
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.comment.bean.CommentBean
import cn.com.elrotor.mobile.xhnnews.comment.contract.CommentContract
import cn.com.elrotor.mobile.xhnnews.comment.model.CommentModel

import io.reactivex.Observable

class CommentPresenter(view: CommentContract.View) : BasePresenter<CommentContract.View>(), CommentContract.Presenter {

    /**
     * Kotlin runs init blocks and property initializers in textual order, so the view is attached
     * before model below is assigned.
     */
    init {
        this.attachView(view)
    }

    /**
     * One model serves every request of this presenter and is destroyed only in detachView.
     */
    private val model: CommentModel = CommentModel()

    /**
     * Fetches a page through getXWCommentData; here page 0 or below counts as the first page,
     * unlike loadTsComments, where the cutoff is 1.
     */
    override fun loadCommentPage(id: String, page: Int, isNews: String) {

        model.getXWCommentData(id, page, isNews, object : BaseCallbackInterface<CommentBean> {
            override fun onFailure(bean: CommentBean?) {
                view?.apply {
                    showError(true, bean?.message!!)
                }
            }

            override fun onSuccess(value: CommentBean) {
                // Observable.just with no scheduler emits at once on the calling thread, so this
                // block runs synchronously inside onSuccess.
                Observable.just(value)
                        .subscribe {
                            val hot = value.dataBean.hot
                            val data = value.dataBean.list.data

                            // First page: both data and hot go to the view; an empty data list
                            // shows the no_comment image, 1 to 9 items call hideProgress, and 10
                            // or more leave the progress untouched.
                            if (page <= 0) {
                                view?.apply {
                                    showHotComments(data)
                                    showMoreComments(hot)
                                }

                                if (data.isEmpty()) {
                                    view?.apply {
                                        showEmpty(R.mipmap.no_comment)
                                    }
                                } else if (data.size < 10) {
                                    view?.apply {
                                        hideProgress()
                                    }
                                }
                            } else {
                                // Later pages go to showComments; with 4 items hideProgress
                                // follows, with 10 it does not.
                                view?.apply {
                                    showComments(data)

                                    if (data.size < 10) {
                                        hideProgress()
                                    }
                                }

                            }


                        }
            }

            // showEmptyView is called from onFinish, not from the success or failure handler.
            override fun onFinish() {
                view?.apply {
                    showEmptyView()
                }
            }

        })

    }

    /**
     * Same flow as loadCommentPage, but through getCommentData with zt as the third argument.
     */
    override fun loadTsComments(id: String, page: Int, zt: String) {
        model.getCommentData(id, page, zt, object : BaseCallbackInterface<CommentBean> {
            override fun onFailure(bean: CommentBean?) {
                view?.apply {
                    showError(true, bean?.message!!)
                }
            }

            override fun onSuccess(value: CommentBean) {
                Observable.just(value)
                        .subscribe {
                            val hot = value.dataBean.hot
                            val data = value.dataBean.list.data

                            // page 1 takes the first-page branch here, and page 2 goes to
                            // showComments.
                            if (page <= 1) {
                                view?.apply {
                                    showHotComments(data)
                                    showMoreComments(hot)
                                }

                                if (data.isEmpty()) {
                                    view?.apply {
                                        showEmpty(R.mipmap.no_comment)
                                    }
                                } else if (data.size < 10) {
                                    view?.apply {
                                        hideProgress()
                                    }
                                }
                            } else {
                                view?.apply {
                                    showComments(data)

                                    if (data.size < 10) {
                                        hideProgress()
                                    }
                                }

                            }


                        }
            }

            override fun onFinish() {
                view?.apply {
                    showEmptyView()
                }
            }
        })
    }


    /**
     * The view is detached through super first, then the model is destroyed; the callbacks reach
     * the view only through view?.apply.
     */
    override fun detachView() {
        super.detachView()
        model.destroy()
    }

    /**
     * A failure bean goes to showResult; on success the empty view is hidden and the returned
     * message is toasted.
     */
    override fun submitComment(news_id: String, content: String, zt: String) {
        model.submitComment(news_id, content, zt, object : BaseCallbackInterface<BaseBean> {
            override fun onFailure(cacheAndError: BaseBean) {
                view?.apply {
                    showResult(cacheAndError)
                }
            }

            override fun onSuccess(value: BaseBean) {
                view?.apply {
                    hideEmptyView()
                }
                view?.apply {
                    showToast(value.message)
                }
            }

            // The refresh indicator and custom dialog are ended here, not in either outcome
            // handler.
            override fun onFinish() {
                view?.apply {
                    onRefreshComplete()
                }
                view?.apply {
                    dismissCustomDialog()
                }
            }

        })
    }

    /**
     * Same handling as submitComment, with reply_id also passed to submitReply.
     */
    override fun submitReply(news_id: String, reply_id: String, content: String, zt: String) {
        model.submitReply(news_id, reply_id, content, zt, object : BaseCallbackInterface<BaseBean> {
            override fun onFailure(cacheAndError: BaseBean) {
                view?.apply {
                    showResult(cacheAndError)
                }
            }

            override fun onSuccess(value: BaseBean) {
                view?.apply {
                    hideEmptyView()
                }
                view?.apply {
                    showToast(value.message)
                }
            }

            override fun onFinish() {
                view?.apply {
                    onRefreshComplete()
                }
                view?.apply {
                    dismissCustomDialog()
                }
            }
        })
    }



    /**
     * Returns true only when the trimmed text has at least 2 characters; otherwise it shows a
     * toast and returns false.
     */
    fun validateContent(content: String): Boolean {
        var isValid = false
        var text = content
        // Strip leading and trailing characters up to and including the space character
        var start = 0
        var end = text.length - 1
        var isStart = false
        // The loop walks start forward until the first character above ' ', then switches to
        // walking end backward. For "  a ", start stops at 2, end moves from 3 to 2, leaving "a".
        while (start <= end) {
            val startChar = text[if (!isStart) start else end]
            val isBlank = startChar <= ' '
            if (!isStart) {
                if (!isBlank) {
                    isStart = true
                } else {
                    start++
                }
            } else {
                if (!isBlank) {
                    break
                }
                end--
            }
        }
        // All-blank input such as "   " leaves start at 3 past end 2, so subSequence(3, 3) is
        // empty; an empty input skips the loop with end = -1 and also yields "".
        text = text.subSequence(start, end + 1).toString()
        // Empty text shows comm_empty, "a" of length 1 shows comm_short, and "ok" passes.
        if (TextUtils.isEmpty(text)) {
            // Both toasts need BaseApplication.INSTANCE to be set; the !! throws if it is null.
            val resources = BaseApplication.INSTANCE!!.getResources();
            MyToast.show(BaseApplication.INSTANCE, resources.getString(R.string.comm_empty))
        } else if (text.length >= 2) {
            isValid = true
        } else {
            MyToast.show(BaseApplication.INSTANCE, BaseApplication.INSTANCE!!.getString(R.string.comm_short))
        }
        return isValid
    }

    /**
     * Same callback handling as submitComment, but it sends did through model.postComment and is
     * not one of the contract overrides.
     */
    fun postComment(did: String, content: String, zt: String) {

        model.postComment(did, content, zt, object : BaseCallbackInterface<BaseBean> {
            override fun onFailure(cacheAndError: BaseBean) {
                view?.apply {
                    showResult(cacheAndError)
                }
            }

            override fun onSuccess(value: BaseBean) {
                view?.apply {
                    hideEmptyView()
                }

                view?.apply {
                    showToast(value.message)
                }

            }

            override fun onFinish() {
                view?.apply {
                    onRefreshComplete()
                }
                view?.apply {
                    dismissCustomDialog()
                }
            }
        })
    }

    /**
     * Passes commentId to model.deleteComment and handles success and finish like the send calls.
     */
    override fun loadComments(commentId: String) {
        model.deleteComment(commentId, object : BaseCallbackInterface<BaseBean> {
            override fun onSuccess(value: BaseBean) {
                view?.apply {
                    hideEmptyView()
                }

                view?.apply {
                    showToast(value.message)
                }

            }

            override fun onFinish() {
                view?.apply {
                    onRefreshComplete()
                }
                view?.apply {
                    dismissCustomDialog()
                }
            }

            // Failures are ignored here, so no showResult reaches the view.
            override fun onFailure(bean: BaseBean?) {}

        })
    }
}
