/*
 * Declares one Retrofit endpoint that posts an app id, account id, title, author, content, link
 * and image as a form-encoded body to v4/media/recommend, suspending until the reply arrives
 * wrapped in NetworkResponse.
 */
package cn.com.elrotor.mobile.xhnnews.api.xhnrmt.xinhunanhao

import cn.com.elrotor.network.apiresponse.NetworkResponse
import cn.com.elrotor.network.base.VocBaseResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface XhnhApiInterface {
    /**
     * 向新湖南号推荐文章（链接）
     */
    @FormUrlEncoded
    @POST("v4/media/recommend")
    suspend fun recommend(
        @Field("appid") appId: String?,
        @Field("account_id") account_id: String?,
        @Field("title") title: String?,
        @Field("author") author: String?,
        @Field("content") content: String?,
        @Field("url") url: String?,
        @Field("img") img: String?
    ): NetworkResponse<VocBaseResponse>
}
