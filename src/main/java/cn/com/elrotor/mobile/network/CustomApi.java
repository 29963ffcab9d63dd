/*
 * Provides one lazily created shared API that supplies base URLs to BaseNetworkApi and builds
 * service proxies from its retrofit.
 */
package cn.com.elrotor.mobile.network;

import cn.com.elrotor.mobile.network.base.BaseNetworkApi;

import io.reactivex.functions.Function;

import okhttp3.Interceptor;

public class CustomApi extends BaseNetworkApi {

    /**
     * volatile lets getInstance's double-checked lock publish a fully built instance to other
     * threads.
     */
    private static volatile CustomApi instance;

    public static <T> T createService(Class<T> clazz) {
        // Creating the proxy first forces the singleton into existence.
        return getInstance().retrofit.create(clazz);
    }

    public static CustomApi getInstance() {
        if (instance == null) {
            synchronized (CustomApi.class) {
                // Checked again under the lock so two racing threads build only one instance.
                if (instance == null) {
                    instance = new CustomApi();
                }
            }
        }
        return instance;
    }

    @Override
    public String getFormalUrl() {
        return "https://api.mediacloud.example/";
    }

    @Override
    public String getDefaultUrl() {
        return "http://dev.mediacloud.example/";
    }

    @Override
    protected <T> Function<T, T> getResultTransformer() {
        return null;
    }

    @Override
    protected Interceptor getAppInterceptor() {
        return null;
    }
}
