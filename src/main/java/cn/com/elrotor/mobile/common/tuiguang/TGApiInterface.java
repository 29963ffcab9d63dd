/*
 * Retrofit definition of the promotion info GET request. The version fills the path segment,
 * token, userCode and appid become query parameters, and the reply is parsed into TuiGuangBean.
 */
package cn.com.elrotor.mobile.common.tuiguang;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 推广接口
 */
public interface TGApiInterface {

    @GET("usergrow/api/{version}/promote/info")
    Observable<TuiGuangBean> requestTuiGuang(@Path("version") String version, @Query("token") String token,
                                             @Query("userCode") String userCode, @Query("appid") String appid);
}
