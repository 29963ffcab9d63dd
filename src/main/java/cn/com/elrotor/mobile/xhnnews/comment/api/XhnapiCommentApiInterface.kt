/*
 * Retrofit declarations for the comment endpoints: listing, the user's own comments, replies,
 * posting, replying, deleting, image upload and praise. Callers build every query or form map, and
 * JvmSuppressWildcards keeps Kotlin from putting wildcard generics in the signatures Retrofit
 * reads. Most methods return an RxJava Observable, while uploadImage and submitCommentForm return
 * a Call to be run synchronously. The upload part name carries an embedded filename, so the
 * multipart header names the file image.jpg.
 */
package cn.com.elrotor.mobile.xhnnews.comment.api

import cn.com.elrotor.mobile.network.beans.BaseBean
import cn.com.elrotor.mobile.qiniu.bean.UploadImageBean
import cn.com.elrotor.mobile.xhnnews.comment.bean.CommentBean
import cn.com.elrotor.mobile.xhnnews.comment.bean.MyCommentBean
import cn.com.elrotor.mobile.xhnnews.comment.bean.ReplyBean
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * 评论接口：新湖南走xhnapi(签名参数)，县级云走apixhncloud(cloud开头的方法)
 */
@JvmSuppressWildcards
interface XhnapiCommentApiInterface {
    //评论列表(热门评论+最新评论)
    @GET("comment/list/{id}")
    fun getCommentList(@Path("id") id: String, @QueryMap map: Map<String, String>): Observable<CommentBean>

    //我的评论
    @GET("comment/my")
    fun getMyComments(@QueryMap map: Map<String, String>): Observable<MyCommentBean>

    //一条评论的回复
    @GET("comment/replies")
    fun getReplies(@QueryMap map: Map<String, String>): Observable<ReplyBean>

    /**
     * Same path as submitCommentForm, but this one returns an Observable instead of a Call.
     */
    @FormUrlEncoded
    @POST("comment/post")
    fun postComment(@FieldMap map: Map<String, String>): Observable<BaseBean>

    @FormUrlEncoded
    @POST("comment/reply")
    fun postReply(@FieldMap map: Map<String, String>): Observable<BaseBean>

    /**
     * The comment id goes in the path and the form map carries the rest.
     */
    @FormUrlEncoded
    @POST("comment/delete/{id}")
    fun deleteComment(@Path("id") id: String, @FieldMap map: Map<String, String>): Observable<BaseBean>

    //评论图片(同步)
    @Multipart
    @POST("comment/upload")
    fun uploadImage(@QueryMap map: Map<String, String>, @Part("file\"; filename=\"image.jpg") file: RequestBody): Call<UploadImageBean>

    //带图片和位置的评论(同步)
    @FormUrlEncoded
    @POST("comment/post")
    fun submitCommentForm(@FieldMap map: Map<String, String>): Call<BaseBean>

    /**
     * Paths starting with app/ resolve against whatever base URL the Retrofit instance that builds
     * this interface holds.
     */
    @FormUrlEncoded
    @POST("app/comment/add")
    fun postCloudComment(@FieldMap map: Map<String, String>): Observable<BaseBean>

    @FormUrlEncoded
    @POST("app/comment/reply")
    fun postCloudReply(@FieldMap map: Map<String, String>): Observable<BaseBean>

    @FormUrlEncoded
    @POST("app/comment/delete")
    fun deleteCloudComment(@FieldMap map: Map<String, String>): Observable<BaseBean>

    //点赞
    @FormUrlEncoded
    @POST("app/comment/praise/{id}")
    fun praiseComment(@Path("id") id: String, @FieldMap map: Map<String, String>): Observable<BaseBean>
}
