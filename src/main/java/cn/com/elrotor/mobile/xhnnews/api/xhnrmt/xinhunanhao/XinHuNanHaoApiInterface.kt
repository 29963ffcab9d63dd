/*
 * Declares the Retrofit endpoints for media accounts: recommended and followed account lists,
 * following or unfollowing an account, checking whether it is followed, loading its profile, and
 * paging its news. Every call is a suspend function whose result comes back wrapped in
 * NetworkResponse, and every call sends appid, mostly together with a page number or an
 * account_id. Five endpoints post form-encoded fields; only the news list is a GET with query
 * parameters.
 */
package cn.com.elrotor.mobile.xhnnews.api.xhnrmt.xinhunanhao

import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.beans.XinHuNanHaoFocusListBean
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.beans.XinHuNanHaoIsFocusBean
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.beans.XinHuNanHaoPersonalPageBean
import cn.com.elrotor.network.apiresponse.NetworkResponse
import com.evnedor.wxhn.newslist.home.api.xhnrmt.beans.XhnRmtNewsListBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Kotlin callers that leave out myfocus's type, or the uid of the check and profile calls, send
 * "0". Retrofit leaves out any field or query whose argument is null. Page numbers travel as
 * strings.
 */
interface XinHuNanHaoApiInterface {
    /**
     * 推荐用户列表
     */
    @POST("v4/media/recaccount")
    @FormUrlEncoded
    suspend fun getRecAccount(
        @Field("appid") appId: String?,
        @Field("page") page: String?
    ): NetworkResponse<XinHuNanHaoFocusListBean>

    /**
     * 我关注的用户列表
     */
    @POST("v4/media/myfocus")
    @FormUrlEncoded
    suspend fun getMyFocus(
        @Field("appid") appId: String?,
        @Field("page") page: String?,
        @Field("type") type: String? = "0"
    ): NetworkResponse<XinHuNanHaoFocusListBean>

    /**
     * 关注/取消关注
     */
    @FormUrlEncoded
    @POST("v4/media/focus")
    suspend fun focusAccount(
        @Field("appid") appId: String?, @Field("account_id") account_id: String?,
        @Field("type") type: Int?
    ): NetworkResponse<out BaseBean>

    /**
     * 获取媒体用户新闻列表
     */
    @GET("v4/media/getmedianews")
    suspend fun getMediaNews(@Query("appid") appId: String?,@Query("uid") uid: String?,@Query("page") page: String?): NetworkResponse<XhnRmtNewsListBean>

    /**
     * 确认媒体用户当前用户是否关注过
     */
    @FormUrlEncoded
    @POST("v4/media/getaccountcheck")
    suspend fun isFocus(@Field("appid") appId: String?, @Field("account_id") account_id: String?,@Field("uid") uid: String? = "0"): NetworkResponse<XinHuNanHaoIsFocusBean>

    /**
     * 获取媒体用户详情
     */
    @FormUrlEncoded
    @POST("v4/media/account")
    suspend fun getPersonalAccount(@Field("appid") appId: String?, @Field("account_id") account_id: String?,@Field("uid") uid: String? = "0"): NetworkResponse<XinHuNanHaoPersonalPageBean>
}
