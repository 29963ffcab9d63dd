/*
 * Singleton for the cgi endpoints on the base class's Retrofit instance, with layered parameter
 * builders. getBaseParams starts a new map with version set to the cgi app identifier,
 * getCommonParams adds deviceid, and getParams adds uid and oauth_token from stored user info. So
 * getParams, and its alias getPublicParams, yields four keys.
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
 * 新湖南cgi接口(wxhnpush.php)
 */
public class CgiApi extends BaseNetworkApi {

    private static volatile CgiApi instance;

    /**
     * cgi接口版本
     */
    public static final String VERSION = "4";

    /**
     * cgi接口的应用标识，作version参数
     */
    public static final String cgiAppId = "xhn";

    /**
     * cgi接口地址
     */
    public static final String BASE_URL = getTestServerUrl();

    private CgiApi() {
    }

    public static CgiApi getInstance() {
        if (instance == null) {
            synchronized (CgiApi.class) {
                if (instance == null) {
                    instance = new CgiApi();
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
     * 基础参数：应用标识
     */
    public static Map<String, String> getBaseParams() {
        Map<String, String> params = new HashMap<>();
        // The version parameter carries cgiAppId, "xhn", not VERSION.
        params.put("version", cgiAppId);
        return params;
    }

    /**
     * 公共参数：基础参数加设备标识
     */
    public static Map<String, String> getCommonParams() {
        // Each builder returns a new map, so callers may add or overwrite entries without
        // affecting later calls.
        Map<String, String> params = getBaseParams();
        params.put("deviceid", Tools.getDeviceId());
        return params;
    }

    /**
     * 请求参数：公共参数加用户信息
     */
    public static Map<String, String> getParams() {
        Map<String, String> params = getCommonParams();
        params.put("uid", SharedPreferencesTools.getUserInfo("uid"));
        params.put("oauth_token", SharedPreferencesTools.getUserInfo("oauth_token"));
        return params;
    }

    public static Map<String, String> getPublicParams() {
        return getParams();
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
