/*
 * Retrofit declaration of the today-sign query: version fills the path segment, token and appid go
 * as query parameters, and the reply comes back as an RxJava Observable.
 */
package cn.com.elrotor.mobile.common.basicdata.usergrow.todaysign;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 今日签到状态接口
 */
public interface TodaySignApiInterface {

    @GET("usergrow/api/{version}/points/todaySign")
    Observable<TodaySignBean> getTodaySign(@Path("version") String version, @Query("token") String token, @Query("appid") String appid);
}
