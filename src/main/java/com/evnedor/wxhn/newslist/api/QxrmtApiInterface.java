/*
 * Declares the Retrofit GET endpoints of the county-level media cloud platform for news lists.
 * Each method turns its String arguments into query parameters on a relative path, which is
 * resolved against the base URL of the Retrofit instance that builds it. Each returns an RxJava
 * Observable of the parsed response body.
 */
package com.evnedor.wxhn.newslist.api;

import cn.com.elrotor.mobile.common.beans.NewsListBean;

import com.evnedor.wxhn.newslist.newslistfragment.model.beans.LocalPoiBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 云平台(县级融媒体)的新闻列表接口
 */
public interface QxrmtApiInterface {
    @GET("app/getnewslist")
    Observable<NewsListBean> getNewsList(@Query("appid") String appid, @Query("classids") String classIds, @Query("classid") String classId,
                                         @Query("page") String page, @Query("rtime") String rtime, @Query("from") String from);

    @GET("app/getpushlist")
    Observable<NewsListBean> getPushList(@Query("appid") String appid, @Query("page") String page);

    @GET("app/getleadernews")
    Observable<NewsListBean> getLeaderNewsList(@Query("appid") String appid, @Query("classid") String classId, @Query("page") String page);

    /**
     * The only endpoint here that takes version and no appid.
     */
    @GET("app/getzhuantinews")
    Observable<NewsListBean> getZhuantiNewsList(@Query("version") String version, @Query("classid") String classId, @Query("from") String from, @Query("page") String page);

    @GET("app/getlocalpoi")
    Observable<LocalPoiBean> getLocalPoiList(@Query("appid") String appid, @Query("classid") String classId, @Query("page") String page);
}
