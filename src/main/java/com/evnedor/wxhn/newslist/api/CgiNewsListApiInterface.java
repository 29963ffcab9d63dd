/*
 * Declares Retrofit calls to one script, wxhnpush.php, relative to the client's base URL, each
 * returning an RxJava Observable of NewsListBean. The methods differ only in which query or form
 * fields they send. Version and action are passed to every fixed-parameter method, and all of them
 * share one reply type.
 */
package com.evnedor.wxhn.newslist.api;

import cn.com.elrotor.mobile.common.beans.NewsListBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CgiNewsListApiInterface {
    @GET("wxhnpush.php")
    Observable<NewsListBean> fetchNewsList(@Query("version") String version, @Query("action") String action, @Query("classid") String classid, @Query("page") String page);

    /**
     * The classid argument is sent under the query name ID, not classid.
     */
    @GET("wxhnpush.php")
    Observable<NewsListBean> fetchNewsListById(@Query("version") String version, @Query("action") String action, @Query("ID") String classid, @Query("page") String page, @Query("rtime") String rtime);

    @GET("wxhnpush.php")
    Observable<NewsListBean> fetchNewsListWithAdvice(@Query("version") String version, @Query("action") String action, @Query("classid") String classid, @Query("page") String page, @Query("rtime") String rtime, @Query("adviceid") String adviceId, @Query("from") String from);

    /**
     * Sends every map entry as a query parameter, for callers that need a field set no other
     * method covers.
     */
    @GET("wxhnpush.php")
    Observable<NewsListBean> fetchNewsListByQuery(@QueryMap Map<String, String> query);

    @GET("wxhnpush.php")
    Observable<NewsListBean> fetchUserNewsList(@Query("version") String version, @Query("action") String action, @Query("userid") String userId, @Query("page") String page);

    /**
     * Sends its fields in a form-encoded POST body instead of the URL query.
     */
    @FormUrlEncoded
    @POST("wxhnpush.php")
    Observable<NewsListBean> postNewsList(@Field("version") String version, @Field("action") String action,
                                          @Field("classid") String classid, @Field("page") String page,
                                          @Field("adviceid") String adviceid, @Field("robot") String robot, @Field("readdid") String readdId);

    /**
     * Sends the same four query fields as fetchNewsList.
     */
    @GET("wxhnpush.php")
    Observable<NewsListBean> getNewsList(@Query("version") String version, @Query("action") String action, @Query("classid") String classid, @Query("page") String page);

    @GET("wxhnpush.php")
    Observable<NewsListBean> getNewsListByLastTime(@Query("version") String version, @Query("action") String action, @Query("classid") String classid, @Query("page") String page, @Query("rtime") String rtime);
}
