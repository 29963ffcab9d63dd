/*
 * Retrofit interface for a GET to wxhnpush.php that returns NewsListBean as an RxJava Observable.
 */
package cn.com.elrotor.mobile.common.api;

import cn.com.elrotor.mobile.common.beans.NewsListBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 新湖南的新闻列表(轮播图)接口
 */
public interface XhnNewsListApiInterface {

    /**
     * The Java parameter names differ from the query keys: appid is sent as version, and pagenum
     * is sent as page.
     */
    @GET("wxhnpush.php")
    Observable<NewsListBean> getNewsList(@Query("version") String appid, @Query("action") String action, @Query("classid") String classid,
                                         @Query("ID") String id, @Query("page") String pagenum);
}
