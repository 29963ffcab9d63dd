/*
 * Singleton for the complaint endpoints with two parameter builders: getBaseParams returns a new
 * map holding the inherited appId, and getParams extends that map with the stored oauth_token.
 */
package cn.com.elrotor.mobile.network.xhn;

import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;

import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;

/**
 * 湘问投诉接口
 */
public class TsApi extends BaseNetworkApi {

    private static volatile TsApi instance;

    private TsApi() {
    }

    /**
     * Same double-checked locking as the sibling API classes; the volatile field keeps a
     * half-built instance from being seen by other threads.
     */
    public static TsApi getInstance() {
        if (instance == null) {
            synchronized (TsApi.class) {
                if (instance == null) {
                    instance = new TsApi();
                }
            }
        }
        return instance;
    }

    public static <T> T getService(Class<T> service) {
        return getInstance().retrofit.create(service);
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
     * 请求参数：基础参数加用户令牌
     */
    public static Map<String, String> getParams() {
        Map<String, String> params = getBaseParams();
        // The token is read from stored user info at call time, so a map built before login keeps
        // whatever value was stored then.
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
