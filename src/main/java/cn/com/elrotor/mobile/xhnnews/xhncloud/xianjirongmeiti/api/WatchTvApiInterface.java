package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.api;

import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean.WatchTvEntrancePackage;
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean.WatchTvHuiGuPackage;
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean.WatchTvIndexPackage;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * 观看电视接口
 */
public interface WatchTvApiInterface {
    /**
     * 首页：联播回顾、预告直播
     */
    @GET("app/getwatchtv")
    Observable<WatchTvIndexPackage> getWatchTvIndex(@QueryMap Map<String, String> params);

    /**
     * 入口图标，type：tv_icon
     */
    @GET("app/getentrance")
    Observable<WatchTvEntrancePackage> getWatchTvEntrance(@QueryMap Map<String, String> params);

    /**
     * 直播列表，type：1直播中 2预告 3回顾
     */
    @GET("app/getlivelist")
    Observable<WatchTvHuiGuPackage> getLiveList(@QueryMap Map<String, String> params);
}
