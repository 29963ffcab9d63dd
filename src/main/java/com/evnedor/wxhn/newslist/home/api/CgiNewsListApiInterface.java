/*
 * Declares Retrofit endpoints for the news list home screen. Each returns an RxJava Observable
 * that emits the parsed response: a GET of the push news list built from query parameters, and a
 * form-encoded POST of a user store request.
 */
package com.evnedor.wxhn.newslist.home.api;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.common.beans.NewsListBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CgiNewsListApiInterface {
    @GET("wxhnpush.php")
    Observable<NewsListBean> fetchPushNewsList(@Query("version") String version, @Query("action") String action, @Query("classid") String classid, @Query("from") String from,@Query("robot") String robot);

    @FormUrlEncoded
    @POST("v4/user/get_store")
    Observable<BaseBean> postUserStore(@FieldMap Map<String, String> stringStringMap);
}
