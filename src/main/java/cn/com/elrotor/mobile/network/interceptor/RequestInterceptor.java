/*
 * OkHttp interceptor that logs each outgoing request's URL, headers and query parameters before
 * forwarding it. intercept copies these into a RequestParam holder, which prints them to Logcat in
 * sorted order; the request itself passes on unchanged.
 */
package cn.com.elrotor.mobile.network.interceptor;

import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.Set;
import java.util.TreeSet;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // Rebuilds an identical copy of the request, so the forwarded call carries the same URL,
        // headers and body.
        Request request = chain.request()
                .newBuilder()
                .build();

        HttpUrl httpUrl = chain.request().url();
        // 请求url
        RequestParam requestParam = new RequestParam();
        requestParam.url = httpUrl.toString().split("\\?")[0];
        // 请求header
        Set<String> headerKeys = chain.request().headers().names();
        for (String headerKey : headerKeys) {
            // For a header sent more than once, get returns its last value, so only one value per
            // name is kept.
            requestParam.headers.put(headerKey, chain.request().headers().get(headerKey).toString());
        }
        // 请求参数
        Set<String> queryKeys = httpUrl.queryParameterNames();
        for (String queryKey : queryKeys) {
            // A repeated query name keeps only its first value; a parameter with no '=' is stored
            // as null and logs as "null".
            requestParam.queries.put(queryKey, httpUrl.queryParameter(queryKey));
        }
        // 打印日志
        requestParam.logRequest();

        // Logging runs before proceed, so the request is logged even if the network call then
        // fails.
        return chain.proceed(request);
    }

    private static class RequestParam {
        public String url;  // 请求 url
        public HashMap<String, String> headers = new HashMap<>(); // 请求头
        public HashMap<String, String> queries = new HashMap<>(); // 请求参数

        public void logRequest() {
            Log.d("request_url", url);

            // Copying the keys into a TreeSet sorts them alphabetically, giving a stable log order
            // that HashMap iteration does not.
            Set<String> headerKeys = new TreeSet<>(this.headers.keySet());
            for (String key : headerKeys) {
                Log.d("request_header", key + ":" + this.headers.get(key));
            }

            Set<String> queryKeys = new TreeSet<>(queries.keySet());
            for (String key : queryKeys) {
                Log.d("request_query", key + ":" + queries.get(key));
            }
        }
    }
}
