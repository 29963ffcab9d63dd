/*
 * Retrofit interface for a GET to app/getnewslist with appid, classid and from as query
 * parameters, returning NewsListBean as an RxJava Observable.
 */
package cn.com.elrotor.mobile.common.api;

import cn.com.elrotor.mobile.common.beans.NewsListBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 云平台的新闻列表(轮播图)接口
 */
public interface XhnCloudNewsListApiInterface {

    @GET("app/getnewslist")
    Observable<NewsListBean> getNewsList(@Query("appid") String appid, @Query("classid") String classid, @Query("from") String from);
}
