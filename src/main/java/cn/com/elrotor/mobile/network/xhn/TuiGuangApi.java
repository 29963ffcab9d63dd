/*
 * Singleton whose only job is creating Retrofit services for the promotion endpoints from the base
 * class's client, pointed at the test server address.
 */
package cn.com.elrotor.mobile.network.xhn;

import cn.com.elrotor.mobile.network.base.BaseNetworkApi;

import io.reactivex.functions.Function;

import okhttp3.Interceptor;

/**
 * 推广(用户增长)接口：积分、消息弹窗、gbs白名单
 */
public class TuiGuangApi extends BaseNetworkApi {

    private static volatile TuiGuangApi instance;

    private TuiGuangApi() {
    }

    public static TuiGuangApi getInstance() {
        if (instance == null) {
            synchronized (TuiGuangApi.class) {
                if (instance == null) {
                    instance = new TuiGuangApi();
                }
            }
        }
        return instance;
    }

    public static <T> T getService(Class<T> service) {
        // A new proxy is created on every call rather than cached here.
        return getInstance().retrofit.create(service);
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
