package cn.com.elrotor.mobile.local.api;

import cn.com.elrotor.mobile.local.api.beans.LocalChannelsBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 新湖南融媒体：地方频道接口
 */
public interface LocalApiInterface {

    /**
     * 各城市及其频道
     */
    @GET("v4/local/getchannels")
    Observable<LocalChannelsBean> getLocalChannels(@Query("appid") String appid);
}
