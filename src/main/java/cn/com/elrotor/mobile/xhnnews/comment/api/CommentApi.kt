/*
 * Builds and sends the comment network requests: comment lists, the user's own comments, replies,
 * posting, replying, deleting, praising, image upload and form submission. Most methods read
 * BaseApplication.sIsXinhunan to pick a backend, fill the parameter map from XhnapiApi.getParams
 * or ApixhncloudApi.getParams, and call the matching XhnapiCommentApiInterface method on that
 * backend's service. The asynchronous calls hand their Observer to BaseNetworkApi.applySchedulers
 * through compose and keep no return value, so results reach the caller only through that
 * observer. The image upload and form submission block on execute() and return the parsed body
 * instead.
 */
package cn.com.elrotor.mobile.xhnnews.comment.api

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.util.CommonTools
import cn.com.elrotor.mobile.base.util.Tools
import cn.com.elrotor.mobile.common.commonview.comment.api.TsCommentApiInterface
import cn.com.elrotor.mobile.network.base.BaseNetworkApi
import cn.com.elrotor.mobile.network.beans.BaseBean
import cn.com.elrotor.mobile.network.xhn.TsApi
import cn.com.elrotor.mobile.network.xhn.XhnapiApi
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import cn.com.elrotor.mobile.xhnnews.comment.bean.CommentBean
import cn.com.elrotor.mobile.xhnnews.comment.bean.MyCommentBean
import cn.com.elrotor.mobile.xhnnews.comment.bean.ReplyBean
import cn.com.elrotor.mobile.qiniu.bean.UploadImageBean

import io.reactivex.Observer

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class CommentApi {

    /**
     * Holds no state, so every method is called statically and reads shared settings such as the
     * backend flag each time it runs.
     */
    companion object {
        //评论列表
        fun getCommentList(id: String, page: Int, zt: String, observer: Observer<CommentBean>) {
            // The flag is read on every call, so successive calls can reach different backends if
            // it changes; both branches send the same page and type keys.
            if (BaseApplication.sIsXinhunan) {
                XhnapiApi.getParams("comment").let {
                    it.put("page", page.toString())
                    it.put("type", zt)
                    // The news id is passed as its own argument rather than put in the map. Page
                    // is sent as a decimal string, so page 2 becomes "2".
                    XhnapiApi.getService(XhnapiCommentApiInterface::class.java).getCommentList(id, it).compose(BaseNetworkApi.applySchedulers(observer))
                }

            } else {
                ApixhncloudApi.getParams().let {
                    it.put("page", page.toString())
                    it.put("type", zt)
                    ApixhncloudApi.getService(XhnapiCommentApiInterface::class.java).getCommentList(id, it).compose(BaseNetworkApi.applySchedulers(observer))
                }
            }
        }

        //ts评论列表api
        fun getTsCommentList(id: String, page: Int, isNews: String, observer: Observer<CommentBean>) {
            // Always goes to the Ts service, whatever the backend flag says.
            TsApi.getParams().let {
                //op cmts
                it.put("op", "cmts")
                it.put("id", id)
                //是否是稿件Id
                it.put("isNews", isNews)

                // The uid is read from saved user preferences at call time, and the device id is
                // added beside it.
                it.put("uid", SharedPreferencesTools.getUserInfo(BaseApplication.INSTANCE, "uid"))
                it.put("device_id", Tools.getDeviceId())
                it.put("page", page.toString())
                // Page size is fixed here, so callers choose only the page number.
                it.put("limit", "10")
                TsApi.getService(TsCommentApiInterface::class.java).getCommentList(it).
                        compose(BaseNetworkApi.applySchedulers(observer))
            }
        }

        //我的评论列表
        fun getMyComments(page: Int, observer: Observer<MyCommentBean>) {
            if (BaseApplication.sIsXinhunan) {
                XhnapiApi.getParams("comment").let {
                    it.put("page", page.toString())
                    // No user id is added here; the request carries only the page and what
                    // getParams supplies.
                    XhnapiApi.getService(XhnapiCommentApiInterface::class.java).getMyComments(it).compose(BaseNetworkApi.applySchedulers(observer))
                }

            } else {
                ApixhncloudApi.getParams().let {
                    it.put("page", page.toString())
                    ApixhncloudApi.getService(XhnapiCommentApiInterface::class.java).getMyComments(it).compose(BaseNetworkApi.applySchedulers(observer))
                }
            }
        }

        //回复列表
        fun getReplies(aid: String, page: Int, observer: Observer<ReplyBean>) {
            if (BaseApplication.sIsXinhunan) {
                XhnapiApi.getParams("comment").let {
                    it.put("page", page.toString())
                    // The comment id goes under the key "id" in both branches.
                    it.put("id", aid)
                    XhnapiApi.getService(XhnapiCommentApiInterface::class.java).getReplies(it).compose(BaseNetworkApi.applySchedulers(observer))
                }

            } else {
                ApixhncloudApi.getParams().let {
                    it.put("page", page.toString())
                    it.put("id", aid)
                    ApixhncloudApi.getService(XhnapiCommentApiInterface::class.java).getReplies(it).compose(BaseNetworkApi.applySchedulers(observer))
                }
            }
        }

        //发布评论
        fun postComment(id: String, content: String, type: String, observer: Observer<BaseBean>) {
            if (BaseApplication.sIsXinhunan) {
                // Unlike the list calls, this branch asks getParams for "news" rather than
                // "comment".
                XhnapiApi.getParams("news").let {
                    it.put("id", id)
                    it.put("content", content)
                    it.put("type", type)
                    XhnapiApi.getService(XhnapiCommentApiInterface::class.java).postComment(it).compose(BaseNetworkApi.applySchedulers(observer))
                }

            } else {
                ApixhncloudApi.getParams().let {
                    it.put("id", id)
                    it.put("content", content)
                    it.put("type", type)
                    // The cloud branch calls a separate service method, postCloudComment, instead
                    // of postComment.
                    ApixhncloudApi.getService(XhnapiCommentApiInterface::class.java).postCloudComment(it).
                            compose(BaseNetworkApi.applySchedulers(observer))
                }
            }
        }

        //回复评论
        fun postReply(id: String, cid: String, content: String, type: String, observer: Observer<BaseBean>) {
            if (BaseApplication.sIsXinhunan) {
                // Sends the same keys as postComment plus cid. Like postComment, it uses the
                // "news" parameters here and a separate postCloudReply method on the cloud side.
                XhnapiApi.getParams("news").let {
                    it.put("id", id)
                    it.put("cid", cid)
                    it.put("content", content)
                    it.put("type", type)
                    XhnapiApi.getService(XhnapiCommentApiInterface::class.java).postReply(it).compose(BaseNetworkApi.applySchedulers(observer))
                }

            } else {
                ApixhncloudApi.getParams().let {
                    it.put("id", id)
                    it.put("cid", cid)
                    it.put("content", content)
                    it.put("type", type)
                    ApixhncloudApi.getService(XhnapiCommentApiInterface::class.java).postCloudReply(it).compose(BaseNetworkApi.applySchedulers(observer))
                }
            }
        }


        //删除
        fun deleteComment(id: String, commentId: String, observer: Observer<BaseBean>) {
            if (BaseApplication.sIsXinhunan) {
                XhnapiApi.getParams("comment").let {
                    // This branch passes id as a separate argument with only cid in the map, while
                    // the cloud branch puts both id and cid into the map.
                    it.put("cid", commentId)
                    XhnapiApi.getService(XhnapiCommentApiInterface::class.java).deleteComment(id, it).compose(BaseNetworkApi.applySchedulers(observer))
                }
            } else {
                ApixhncloudApi.getParams().let {
                    it.put("cid", commentId)
                    it.put("id", id)
                    ApixhncloudApi.getService(XhnapiCommentApiInterface::class.java).deleteCloudComment(it).
                            compose(BaseNetworkApi.applySchedulers(observer))
                }
            }

        }

        //上传评论图片(同步接口)
        fun uploadCommentImage(newsId: String, file: File): UploadImageBean? {
            // Always uses XhnapiApi, even when the cloud backend is selected.
            XhnapiApi.getParams("upload").let {
                it.put("news_id", newsId)
                // The whole file is read into a byte array before sending, so memory use grows
                // with the file size.
                val requestFile: RequestBody = RequestBody.create("application/octet-stream".toMediaTypeOrNull(),
                        CommonTools.fileToByte(file))
                // execute() runs the call synchronously and blocks the calling thread until a
                // reply arrives; the method returns body(), which may be null.
                return XhnapiApi.getService(XhnapiCommentApiInterface::class.java).uploadImage(it, requestFile).execute().body()
            }
        }

        //同步请求
        fun submitCommentForm(map: Map<String, String>): BaseBean? {
            // The map is sent exactly as given, with no getParams defaults merged in, through
            // XhnapiApi whatever the backend flag.
            return XhnapiApi.getService(XhnapiCommentApiInterface::class.java).submitCommentForm(map).execute().body()
        }

        //点赞
        fun praiseComment(commentId: String, observer: Observer<BaseBean>) {
            // Always uses the cloud service; the comment id is its own argument and the map holds
            // only the getParams defaults.
            ApixhncloudApi.getParams().let {
                ApixhncloudApi.getService(XhnapiCommentApiInterface::class.java).praiseComment(commentId, it).compose(BaseNetworkApi.applySchedulers(observer))
            }
        }
    }
}
