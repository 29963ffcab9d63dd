/*
 * Declares the Retrofit endpoints for video play counts and likes. Each one is a form-encoded POST
 * that sends the caller's map as form fields and returns an Observable of BaseBean. The v4 paths
 * and the app paths form two matching pairs, and VideoZanModel picks its like endpoint by
 * BaseApplication.sIsXinhunan.
 */
package com.evnedor.wxhn.newslist.home.api;

import cn.com.elrotor.composebase.beans.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 视频的播放量和点赞：新湖南走融媒体接口，县级融媒体走云平台接口
 */
public interface QxrmtApiInterface {
    @FormUrlEncoded
    @POST("v4/video/hits")
    Observable<BaseBean> getXhnVideoHits(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/videohits")
    Observable<BaseBean> getVideoHits(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("v4/video/zan")
    Observable<BaseBean> sendXhnVideoZan(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/videozan")
    Observable<BaseBean> sendVideoZan(@FieldMap Map<String, String> params);
}
