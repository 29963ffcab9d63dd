/*
 * Singleton for the county media cloud endpoints. getService, getApi and createService all create
 * the same kind of Retrofit proxy. The parameter builders stack, each returning a new map:
 * getBaseParams gives appid, getCommonParams adds deviceid, and getParams adds uid and
 * oauth_token.
 */
package cn.com.elrotor.mobile.network.xhncloud;

import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;

import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;

/**
 * 县级融媒体云平台接口
 */
public class ApixhncloudApi extends BaseNetworkApi {

    private static volatile ApixhncloudApi instance;

    private ApixhncloudApi() {
    }

    /**
     * Double-checked locking with a volatile field: only the first caller that still finds it null
     * inside the lock creates the instance.
     */
    public static ApixhncloudApi getInstance() {
        if (instance == null) {
            synchronized (ApixhncloudApi.class) {
                if (instance == null) {
                    instance = new ApixhncloudApi();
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

    public static <T> T createService(Class<T> service) {
        return getService(service);
    }

    /**
     * 基础参数：应用标识
     */
    public static Map<String, String> getBaseParams() {
        Map<String, String> params = new HashMap<>();
        params.put("appid", appId);
        return params;
    }

    /**
     * 公共参数：基础参数加设备标识
     */
    public static Map<String, String> getCommonParams() {
        Map<String, String> params = getBaseParams();
        params.put("deviceid", Tools.getDeviceId());
        return params;
    }

    /**
     * 请求参数：公共参数加用户信息
     */
    public static Map<String, String> getParams() {
        Map<String, String> params = getCommonParams();
        // User values are read at call time; HashMap accepts null values, so an entry that comes
        // back null is kept as a null value rather than left out.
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
