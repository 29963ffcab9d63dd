package cn.com.elrotor.mobile.common.api;

import cn.com.elrotor.mobile.common.api.beans.PointsInfoResponseData;
import cn.com.elrotor.mobile.common.appinfo.AppInfoBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 用户成长(积分、推广)接口
 */
public interface UserGrowApiInterface {

    /**
     * 应用是否开启推广(isPromote)、积分(isPoints)
     */
    @GET("usergrow/api/{version}/apps/appInfo")
    Observable<AppInfoBean> getAppInfo(@Path("version") String version, @QueryMap Map<String, String> params);

    /**
     * 登录用户的积分
     */
    @GET("usergrow/api/{version}/points/pointsInfo")
    Observable<PointsInfoResponseData> getPointsInfo(@Path("version") String version, @Query("token") String token, @Query("appid") String appid);
}
