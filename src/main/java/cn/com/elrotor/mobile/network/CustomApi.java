/*
 * Network API singleton that supplies production and development base URLs and no extra
 * interceptor to BaseNetworkApi; createService returns a service from the shared instance.
 */
package cn.com.elrotor.mobile.network;

import cn.com.elrotor.mobile.network.base.BaseNetworkApi;

import okhttp3.Interceptor;

public class CustomApi extends BaseNetworkApi {

    private static volatile CustomApi instance;

    public static <T> T createService(Class<T> clazz) {
        return getInstance().getService(clazz);
    }

    /**
     * Double-checked locking on the volatile field creates at most one instance across threads.
     */
    public static CustomApi getInstance() {
        if (instance == null) {
            synchronized (CustomApi.class) {
                if (instance == null) {
                    instance = new CustomApi();
                }
            }
        }
        return instance;
    }

    @Override
    public String getBaseUrl() {
        return "https://api.mediacloud.example/";
    }

    @Override
    public String getDevBaseUrl() {
        return "http://dev.mediacloud.example/";
    }

    @Override
    protected Interceptor createInterceptor() {
        return null;
    }
}
