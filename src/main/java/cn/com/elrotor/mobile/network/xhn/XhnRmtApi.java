/*
 * Singleton for the media platform endpoints; getService and getApi return the same kind of proxy,
 * and getParams builds one flat map of four request fields.
 */
package cn.com.elrotor.mobile.network.xhn;

import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;

import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;

/**
 * 新湖南融媒体接口
 */
public class XhnRmtApi extends BaseNetworkApi {

    private static volatile XhnRmtApi instance;

    private XhnRmtApi() {
    }

    public static XhnRmtApi getInstance() {
        if (instance == null) {
            synchronized (XhnRmtApi.class) {
                if (instance == null) {
                    instance = new XhnRmtApi();
                }
            }
        }
        return instance;
    }

    public static <T> T getService(Class<T> service) {
        return getInstance().retrofit.create(service);
    }

    public static <T> T getApi(Class<T> service) {
        return getService(service);
    }

    /**
     * 请求参数：应用标识、设备标识和用户信息
     */
    public static Map<String, String> getParams() {
        // A new map per call holding appid, deviceid, uid and oauth_token; device and user values
        // are read at call time, so a map built before login keeps what was stored then.
        Map<String, String> params = new HashMap<>();
        params.put("appid", appId);
        params.put("deviceid", Tools.getDeviceId());
        params.put("uid", SharedPreferencesTools.getUserInfo("uid"));
        params.put("oauth_token", SharedPreferencesTools.getUserInfo("oauth_token"));
        return params;
    }

    @Override
    protected <T> Function<T, T> getResultTransformer() {
        return null;
    }

    @Override
    protected Interceptor getAppInterceptor() {
        return null;
    }

    @Override
    public String getDefaultUrl() {
        return getTestServerUrl();
    }

    @Override
    public String getFormalUrl() {
        return "";
    }
}
