/*
 * Singleton for the error-report endpoint; unlike its sibling API classes it passes false to the
 * base constructor, and its services come from the base class's Retrofit instance pointed at the
 * test server address.
 */
package cn.com.elrotor.mobile.network.xhn;

import cn.com.elrotor.mobile.network.base.BaseNetworkApi;

import io.reactivex.functions.Function;

import okhttp3.Interceptor;

/**
 * 错误上报接口(不经ResponseInterceptor，免得上报自身)
 */
public class PushApi extends BaseNetworkApi {

    private static volatile PushApi instance;

    private PushApi() {
        // This argument is the only difference in construction from the other API singletons, and
        // whatever the base constructor does with it applies to every service this class creates.
        super(false);
    }

    public static PushApi getInstance() {
        if (instance == null) {
            synchronized (PushApi.class) {
                if (instance == null) {
                    instance = new PushApi();
                }
            }
        }
        return instance;
    }

    public static <T> T getService(Class<T> service) {
        return getInstance().retrofit.create(service);
    }

    public static <T> T createService(Class<T> service) {
        return getService(service);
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
