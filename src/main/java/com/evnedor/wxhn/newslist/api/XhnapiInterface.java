/*
 * Declares one Retrofit GET that puts classId into the huati/news path and sends page, device id,
 * time and hash as query parameters.
 */
package com.evnedor.wxhn.newslist.api;

import cn.com.elrotor.mobile.common.beans.NewsListBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface XhnapiInterface {


    @GET("huati/news/{classId}")
    Observable<NewsListBean> fetchTopicNews(@Path("classId") String classId, @Query("page") String page, @Query("deviceid") String deviceid, @Query("time") String time, @Query("hash") String hash);
}
