/*
 * Gives one entry point for each witness request: detail, comments, replies, posting, deleting,
 * zan and several paged video lists. Each method starts a single call through WitnessDetailApi or
 * WitnessApi and passes it a NetworkObserver tied to this model. That observer relays success,
 * finish and failure to the caller's BaseCallbackInterface. Failures arrive as a BaseBean. Most
 * methods rebuild it into the result type their callback is declared with, while deleteComment,
 * zan and loadWitnessDetail forward it unchanged. The class declares no fields, so calls do not
 * depend on one another and may be made in any order.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail

import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.base.model.BaseModel
import cn.com.elrotor.mobile.network.observer.NetworkObserver
import cn.com.elrotor.mobile.xhnmedia.witness.api.WitnessApi
import cn.com.elrotor.mobile.xhnmedia.witness.beans.WitnessVideoListBean
import cn.com.elrotor.mobile.xhnmedia.witness.detail.api.WitnessDetailApi
import cn.com.elrotor.mobile.xhnmedia.witness.detail.bean.WitnessCommentPackage
import cn.com.elrotor.mobile.xhnmedia.witness.detail.bean.WitnessReplyPackage

/**
 * Every method follows the same relay pattern, so a new request can copy any of them. The one
 * thing that changes is how the failure bean is shaped for the callback's type parameter.
 */
class WitnessDetailModel : BaseModel() {

    /**
     * A failure is copied into a fresh BaseBean(error) before it reaches onFailure, so the
     * callback never receives the observer's own error object.
     */
    fun postComment(id: String, content: String, callbackInterface: BaseCallbackInterface<BaseBean>) {
        WitnessDetailApi.postComment(id, content, object : NetworkObserver<BaseBean>(this) {
            override fun onSuccess(data: BaseBean) {
                callbackInterface.onSuccess(data)
            }

            override fun onFinished() {
                callbackInterface.onFinish()
            }

            override fun onResultBean(error: BaseBean) {
                val bean = BaseBean(error)
                callbackInterface.onFailure(bean)
            }
        })
    }

    /**
     * The id, cid and content arguments are passed to WitnessDetailApi.postReply in that order.
     * Failure handling is the same as in postComment.
     */
    fun postReply(id: String, cid: String, content: String, callbackInterface: BaseCallbackInterface<BaseBean>) {
        WitnessDetailApi.postReply(id, cid, content, object : NetworkObserver<BaseBean>(this) {
            override fun onSuccess(data: BaseBean) {
                callbackInterface.onSuccess(data)
            }

            override fun onFinished() {
                callbackInterface.onFinish()
            }

            override fun onResultBean(error: BaseBean) {
                val bean = BaseBean(error)
                callbackInterface.onFailure(bean)
            }
        })
    }

    /**
     * Unlike postComment and postReply, the error bean reaches onFailure as it is, with no copy
     * made.
     */
    fun deleteComment(id: String, commentID: String, callbackInterface: BaseCallbackInterface<BaseBean>) {
        WitnessDetailApi.deleteComment(id, commentID, object : NetworkObserver<BaseBean>(this) {
            override fun onSuccess(data: BaseBean) {
                callbackInterface.onSuccess(data)
            }

            override fun onFinished() {
                callbackInterface.onFinish()
            }

            override fun onResultBean(error: BaseBean) {
                callbackInterface.onFailure(error)
            }
        })
    }

    /**
     * This is the only method with a nullable callback. When it is null the request is still sent,
     * and each result is dropped through the safe calls.
     */
    fun zan(id: String, callbackInterface: BaseCallbackInterface<BaseBean>?) {
        WitnessDetailApi.zan(id, object : NetworkObserver<BaseBean>(this) {
            override fun onSuccess(data: BaseBean) {
                callbackInterface?.onSuccess(data)
            }

            override fun onFinished() {
                callbackInterface?.onFinish()
            }

            override fun onResultBean(error: BaseBean) {
                callbackInterface?.onFailure(error)
            }
        })
    }

    /**
     * BaseApplication.sIsXinhunan is read on every call, not cached. Changing the flag therefore
     * affects the next load with no need to rebuild the model.
     */
    fun loadWitnessDetail(id: String, callbackInterface: BaseCallbackInterface<BaseBean>) {
        // The detail endpoint depends on which app flavor is running
        if (BaseApplication.sIsXinhunan) {
            WitnessDetailApi.getWitnessDetail(
                id,
                object : NetworkObserver<BaseBean>(this) {
                    // These overrides take BaseBean? rather than BaseBean, so a null value or
                    // error is passed on to the callback as it is. Callers of loadWitnessDetail
                    // must handle null in onSuccess and onFailure.
                    override fun onSuccess(value: BaseBean?) {
                        callbackInterface.onSuccess(value)
                    }

                    override fun onFinished() {
                        callbackInterface.onFinish()
                    }

                    override fun onResultBean(error: BaseBean?) {
                        callbackInterface.onFailure(error)
                    }
                }
            )
        } else {
            // This branch runs whenever the flag is false. Its handlers match the first branch
            // line for line, so only the endpoint differs.
            WitnessDetailApi.getWitnessDetailCompat(
                    id,
                    object : NetworkObserver<BaseBean>(this) {
                        override fun onSuccess(value: BaseBean?) {
                            callbackInterface.onSuccess(value)
                        }

                        override fun onFinished() {
                            callbackInterface.onFinish()
                        }

                        override fun onResultBean(error: BaseBean?) {
                            callbackInterface.onFailure(error)
                        }
                    }
            )
        }
    }

    /**
     * The page number is passed through unchanged, with no checks on its range. The caller tracks
     * which page comes next.
     */
    fun loadComments(id: String, page: Int, callbackInterface: BaseCallbackInterface<WitnessCommentPackage>) {
        WitnessDetailApi.getComments(id, page, object : NetworkObserver<WitnessCommentPackage>(this) {
            override fun onSuccess(data: WitnessCommentPackage) {
                callbackInterface.onSuccess(data)
            }

            override fun onFinished() {
                callbackInterface.onFinish()
            }

            override fun onResultBean(error: BaseBean) {
                // A failed load is wrapped in a WitnessCommentPackage built from the error, so a
                // callback typed for comment packages can still receive it.
                val wcp = WitnessCommentPackage(error)
                callbackInterface.onFailure(wcp)
            }
        })
    }

    /**
     * Mirrors loadComments for replies and sends failures on as a WitnessReplyPackage built from
     * the error bean.
     */
    fun loadReplies(id: String, page: Int, callbackInterface: BaseCallbackInterface<WitnessReplyPackage>) {
        WitnessDetailApi.getReplies(id, page, object : NetworkObserver<WitnessReplyPackage>(this) {
            override fun onSuccess(data: WitnessReplyPackage) {
                callbackInterface.onSuccess(data)
            }

            override fun onFinished() {
                callbackInterface.onFinish()
            }

            override fun onResultBean(error: BaseBean) {
                val wrp = WitnessReplyPackage(error)
                callbackInterface.onFailure(wrp)
            }
        })
    }

    /**
     * Both page and status go to WitnessApi.getWitnessList unchanged. Every list method from here
     * on turns a failure into a WitnessVideoListBean so all list callbacks share one type.
     */
    fun loadWitnessList(page: Int, status: Int, callbackInterface: BaseCallbackInterface<WitnessVideoListBean>) {
        WitnessApi.getWitnessList(page, status, object : NetworkObserver<WitnessVideoListBean>(this) {
            override fun onSuccess(data: WitnessVideoListBean) {
                callbackInterface.onSuccess(data)
            }

            override fun onFinished() {
                callbackInterface.onFinish()
            }

            override fun onResultBean(error: BaseBean) {
                val bean = WitnessVideoListBean(error)
                callbackInterface.onFailure(bean)
            }
        })
    }

    /**
     * Note the argument order: page comes before witnessId here, while most other list methods put
     * the identifier first.
     */
    fun loadVideosByWitness(page: Int, witnessId: String, callbackInterface: BaseCallbackInterface<WitnessVideoListBean>) {
        WitnessApi.getVideosByWitness(page, witnessId, object : NetworkObserver<WitnessVideoListBean>(this) {
            override fun onSuccess(data: WitnessVideoListBean) {
                callbackInterface.onSuccess(data)
            }

            override fun onFinished() {
                callbackInterface.onFinish()
            }

            override fun onResultBean(error: BaseBean) {
                val bean = WitnessVideoListBean(error)
                callbackInterface.onFailure(bean)
            }
        })
    }

    /**
     * rTime is a String and is forwarded without parsing, so its format is whatever the caller
     * supplies.
     */
    fun loadUserVideos(
            uId: String,
            page: Int,
            rTime: String,
            callbackInterface: BaseCallbackInterface<WitnessVideoListBean>
    ) {
        WitnessApi.getUserVideos(
                uId,
                page,
                rTime,
                object : NetworkObserver<WitnessVideoListBean>(this) {
                    override fun onSuccess(data: WitnessVideoListBean) {
                        callbackInterface.onSuccess(data)
                    }

                    override fun onFinished() {
                        callbackInterface.onFinish()
                    }

                    override fun onResultBean(error: BaseBean) {
                        val bean = WitnessVideoListBean(error)
                        callbackInterface.onFailure(bean)
                    }
                }
        )
    }

    fun searchVideos(
            word: String,
            page: Int,
            callbackInterface: BaseCallbackInterface<WitnessVideoListBean>
    ) {
        // The first argument is always the literal "1". Callers choose only the word and the page,
        // so this value can only be changed here.
        WitnessApi.searchVideos(
                "1",
                word,
                page,
                object : NetworkObserver<WitnessVideoListBean>(this) {
                    override fun onSuccess(data: WitnessVideoListBean) {
                        callbackInterface.onSuccess(data)
                    }

                    override fun onFinished() {
                        callbackInterface.onFinish()
                    }

                    override fun onResultBean(error: BaseBean) {
                        val bean = WitnessVideoListBean(error)
                        callbackInterface.onFailure(bean)
                    }
                }
        )
    }

    fun loadVideosByClass(
            classId: String,
            order: String,
            page: Int,
            rTime: String,
            callbackInterface: BaseCallbackInterface<WitnessVideoListBean>
    ) {
        // All four query values go to WitnessApi.getVideosByClass in the order they arrive, and
        // none of them is checked first.
        WitnessApi.getVideosByClass(
                classId,
                order,
                page,
                rTime,
                object : NetworkObserver<WitnessVideoListBean>(this) {
                    override fun onSuccess(data: WitnessVideoListBean) {
                        callbackInterface.onSuccess(data)
                    }

                    override fun onFinished() {
                        callbackInterface.onFinish()
                    }

                    override fun onResultBean(error: BaseBean) {
                        val bean = WitnessVideoListBean(error)
                        callbackInterface.onFailure(bean)
                    }
                }
        )
    }
}
