/*
 * Lazily created singleton over the base class's Retrofit instance, pointed at the test server
 * address; it also builds a request map holding only the inherited appId.
 */
package cn.com.elrotor.mobile.network.xhn;

import cn.com.elrotor.mobile.network.base.BaseNetworkApi;

import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;

/**
 * 应用信息接口
 */
public class AppInfomationApi extends BaseNetworkApi {

    private static volatile AppInfomationApi instance;

    private AppInfomationApi() {
    }

    public static AppInfomationApi getInstance() {
        // Double-checked locking: the volatile field makes a fully built instance visible, and the
        // second null check inside the lock stops two threads from each creating one.
        if (instance == null) {
            synchronized (AppInfomationApi.class) {
                if (instance == null) {
                    instance = new AppInfomationApi();
                }
            }
        }
        return instance;
    }

    public static <T> T getService(Class<T> service) {
        // Creates a new Retrofit proxy for the given interface on each call; createService returns
        // the same thing.
        return getInstance().retrofit.create(service);
    }

    public static <T> T createService(Class<T> service) {
        return getService(service);
    }

    public static Map<String, String> getAppIdParams() {
        Map<String, String> params = new HashMap<>();
        params.put("appid", appId);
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
