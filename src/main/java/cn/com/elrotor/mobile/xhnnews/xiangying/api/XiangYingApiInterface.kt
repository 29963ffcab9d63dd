/*
 * Declares Retrofit endpoints that all target the same relative path, wxhnpush.php, and differ by
 * HTTP method, parameter encoding and response type. GET calls put the map into the query string,
 * and the form POSTs send it as url-encoded fields. Observable variants run through RxJava when
 * subscribed, while Call variants are run by the caller with execute or enqueue.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying.api

import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XiangYingPackage
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XiangYingShowBean
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XiangYingTypeBean
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XiangYingUploadImageBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface XiangYingApiInterface {

    @POST("wxhnpush.php")
    @FormUrlEncoded
    fun submitFormObservable(@FieldMap params: Map<String, String>): Observable<BaseBean>

    @GET("wxhnpush.php")
    fun fetchPackage(@QueryMap map: Map<String, String>): Observable<XiangYingPackage>

    @GET("wxhnpush.php")
    fun fetchType(@QueryMap map: Map<String, String>): Observable<XiangYingTypeBean>

    @GET("wxhnpush.php")
    fun fetchShow(@QueryMap params: Map<String, String>): Observable<XiangYingShowBean>

    @POST("wxhnpush.php")
    @FormUrlEncoded
    fun submitFormCall(@FieldMap params: Map<String, String>): Call<BaseBean>

    /**
     * Query parameters go in the URL while the image travels as the raw request body.
     */
    @POST("wxhnpush.php")
    fun uploadImage(@QueryMap map: Map<String, String>, @Body body: RequestBody): Call<XiangYingUploadImageBean>

}
