/*
 * Keeps one lazily built Retrofit instance on the inherited httpClient and base URL. It uses Moshi
 * conversion and a call adapter that wraps results in NetworkResponse and passes errors to
 * GlobalErrorHandler. Services come from create or getService, and each call asks the same
 * Retrofit for a new proxy. The app interceptor adds a token header from stored user info when one
 * exists. getDefaultUrl returns the test server address and getFormalUrl an empty string.
 */
package cn.com.elrotor.mobile.xhnnews.api.xhnrmt.xinhunanhao;

import android.text.TextUtils;

import cn.com.elrotor.composebase.moshi.MoshiUtils;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.network.apiresponse.NetworkResponseAdapterFactory;
import cn.com.elrotor.network.error.GlobalErrorHandler;

import io.reactivex.functions.Function;

import okhttp3.Interceptor;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * 新湖南号接口（新湖南融媒体）：Moshi解析，suspend方法返回NetworkResponse，登录后请求头token为用户的oauth_token
 */
public class XinHuNanHaoApi extends BaseNetworkApi {

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile XinHuNanHaoApi instance;

    private XinHuNanHaoApi() {
        retrofit = new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(getBaseUrl())
                .addConverterFactory(MoshiConverterFactory.create(MoshiUtils.moshi))
                .addCallAdapterFactory(new NetworkResponseAdapterFactory(new GlobalErrorHandler()))
                .build();
    }

    public static XinHuNanHaoApi getInstance() {
        if (instance == null) {
            synchronized (XinHuNanHaoApi.class) {
                if (instance == null) {
                    instance = new XinHuNanHaoApi();
                }
            }
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    public static XinHuNanHaoApiInterface getService() {
        return getInstance().retrofit.create(XinHuNanHaoApiInterface.class);
    }

    @Override
    protected <T> Function<T, T> getResultTransformer() {
        return null;
    }

    @Override
    protected Interceptor getAppInterceptor() {
        return chain -> {
            String token = SharedPreferencesTools.getUserInfo("oauth_token");
            // With a null or empty token the request goes out unchanged.
            if (TextUtils.isEmpty(token)) {
                return chain.proceed(chain.request());
            }
            // header replaces any token header already on the request rather than adding a second
            // one.
            return chain.proceed(chain.request().newBuilder().header("token", token).build());
        };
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
