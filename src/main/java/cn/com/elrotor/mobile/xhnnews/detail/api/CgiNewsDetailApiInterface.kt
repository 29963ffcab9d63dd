/*
 * Two RxJava calls hit the same PHP endpoint, wxhnpush.php, and the caller's query map alone
 * decides the request. The response is parsed either as a NewsDetailPackage or as a
 * DetailTextBean.
 */
package cn.com.elrotor.mobile.xhnnews.detail.api

import cn.com.elrotor.mobile.xhnnews.detail.bean.DetailTextBean
import cn.com.elrotor.mobile.xhnnews.detail.bean.NewsDetailPackage
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * 从PHP端获取新闻内容Api
 */
interface CgiNewsDetailApiInterface {
    @GET("wxhnpush.php")
    fun getNewsDetailPackage(@QueryMap queryMap : Map<String,String>): Observable<NewsDetailPackage>

    @GET("wxhnpush.php")
    fun getDetailText(@QueryMap queryMap : Map<String,String>): Observable<DetailTextBean>
}
