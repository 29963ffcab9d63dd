/*
 * Declares Retrofit calls for comments: both post form-encoded fields to the same api.php path and
 * emit the parsed reply through an RxJava Observable.
 */
package cn.com.elrotor.mobile.common.commonview.comment.api

import cn.com.elrotor.mobile.common.commonview.comment.bean.CommentBean
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 评论接口
 */
interface TsCommentApiInterface {
    /**
     * The path is shared, so the map's entries choose the operation, and the two calls parse into
     * CommentBean classes from different packages.
     */
    @FormUrlEncoded
    @JvmSuppressWildcards
    @POST("api.php")
    fun submitComment(@FieldMap map: Map<String, String>): Observable<CommentBean>

    //评论列表(op=cmts)
    @FormUrlEncoded
    @JvmSuppressWildcards
    @POST("api.php")
    fun getCommentList(@FieldMap map: Map<String, String>): Observable<cn.com.elrotor.mobile.xhnnews.comment.bean.CommentBean>
}
