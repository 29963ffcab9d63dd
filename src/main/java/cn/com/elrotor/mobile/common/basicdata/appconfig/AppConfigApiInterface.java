package cn.com.elrotor.mobile.common.basicdata.appconfig;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * 应用配置接口
 */
public interface AppConfigApiInterface {
    // 应用配置：底部栏目、分享、头部主题等
    @GET("app/getconfig")
    Observable<AppConfigBean> getAppConfig(@QueryMap Map<String, String> params);
}
