/*
 * OkHttp interceptor that copies each outgoing request, adds an os header and the app version
 * header, and passes the copy down the chain.
 */
package cn.com.elrotor.network.commoninterceptor;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.network.base.INetworkRequiredInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 修改公共参数
 */
public class CommonRequestInterceptor implements Interceptor {
    private INetworkRequiredInfo requiredInfo;

    public CommonRequestInterceptor(INetworkRequiredInfo requiredInfo) {
        this.requiredInfo = requiredInfo;
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        // Requests are immutable, so headers go onto a new builder; addHeader appends, so a header
        // of the same name already on the request is kept as well.
        Request.Builder requestBuild = chain.request().newBuilder();
        requestBuild.addHeader("os", "android");
        requestBuild.addHeader("appVersion", ComposeBaseApplication.sAppVersionName);
        return chain.proceed(requestBuild.build());
    }
}
