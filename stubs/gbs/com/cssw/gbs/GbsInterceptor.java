// Stand-in for the GBS SDK (com.cssw.gbs, closed, not served): GbsInterceptor records requests to white-listed domains.
package com.cssw.gbs;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 记录白名单域名请求的耗时和结果
 */
public class GbsInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.currentTimeMillis();
        Response response = chain.proceed(request);
        GbsTrack track = GbsTrack.getInstance();
        if (track != null && track.isTracked(request.url().host())) {
            Log.d("GbsTrack", request.method() + " " + request.url() + " " + response.code()
                    + " " + (System.currentTimeMillis() - start) + "ms");
        }
        return response;
    }
}
