/*
 * Retrofit service for the GBS whitelist: one GET with the API version in the path and the app id
 * as query.
 */
package cn.com.elrotor.mobile.network.base.gbs;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** 获取gbs白名单的ApiInterface
 *
 */
public interface GbsWhiteListApiInterface {

    @GET("usergrow/api/{version}/apps/appSdkWhiteList")
    Observable<AppGbsWhiteListBean> getWhiteList(@Path("version") String version, @Query("appid") String appid);

}
