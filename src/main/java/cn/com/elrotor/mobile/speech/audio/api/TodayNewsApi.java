/*
 * Retrofit declaration for a GET to wxhnpush.php whose query string comes from the caller's map.
 * It emits one TodayNewsPackage.
 */
package cn.com.elrotor.mobile.speech.audio.api;

import cn.com.elrotor.mobile.wxhn.speech.audio.bean.TodayNewsPackage;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * 今日新闻音频接口
 */
public interface TodayNewsApi {
    @GET("wxhnpush.php")
    Observable<TodayNewsPackage> getTodayNews(@QueryMap Map<String, String> params);
}
