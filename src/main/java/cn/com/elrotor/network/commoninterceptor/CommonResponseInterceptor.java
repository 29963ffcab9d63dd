/*
 * OkHttp interceptor that times each call and parses the body as a VocBaseResponse. An HTTP 200
 * whose stateCode and oldStateCode are both not 1 counts as a business failure. In that case the
 * request and body are reported through PushErrorInstance, and a copy of the response with status
 * 500 is returned. Any other response comes back unchanged. Before that, the static
 * RequestCallback is notified when it is set and enabled, the call succeeded, and either state
 * code is 1. The callback is shared by all instances and is set through setRequestCallback.
 */
package cn.com.elrotor.network.commoninterceptor;

import android.util.Log;

import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.network.interceptor.ResponseInterceptor;
import cn.com.elrotor.mobile.network.pushapi.PostErrorBody;
import cn.com.elrotor.mobile.network.pushapi.PushErrorInstance;
import cn.com.elrotor.network.base.VocBaseResponse;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 针对返回值的通用处理类
 */
public class CommonResponseInterceptor implements Interceptor {
    private static final String TAG = "ResponseInterceptor";

    /**
     * Shared by every interceptor instance; while it is null the notify step below is skipped.
     */
    private static ResponseInterceptor.RequestCallback requestCallback;

    public static void setRequestCallback(ResponseInterceptor.RequestCallback requestCallback) {
        CommonResponseInterceptor.requestCallback = requestCallback;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        long t1 = System.currentTimeMillis();
        Response response = chain.proceed(chain.request());
        long t2 = System.currentTimeMillis();

        Log.d(TAG, "requestTime=" + (t2 - t1));

        // peekBody copies the body without consuming it, so the response returned from here can
        // still be read downstream; Long.MAX_VALUE buffers the whole body.
        String responseBodyStr = response.peekBody(Long.MAX_VALUE).string();
        VocBaseResponse vocBaseResponse = GsonUtils.fromLocalJson(responseBodyStr, VocBaseResponse.class);

        // Example: HTTP 200 with stateCode 0 and oldStateCode 0 takes this branch; stateCode 1 or
        // oldStateCode 1 skips it, as does any non-200 status.
        if (response.code() == 200 && vocBaseResponse != null && vocBaseResponse.stateCode != 1 && vocBaseResponse.oldStateCode != 1){
            // If reporting or rebuilding throws, the exception is dropped and control falls
            // through to the normal path, which returns the original response.
            try {
                // posterror
                PostErrorBody postErrorBody = new PostErrorBody();
                postErrorBody.url = chain.request().url().toString();
                postErrorBody.response = responseBodyStr;
                postErrorBody.requestHeader = GsonUtils.toJson(chain.request().headers());
                postErrorBody.requestParams = chain.request().url().query();

                PushErrorInstance.INSTANCE.postErrorToServer(GsonUtils.toJson(postErrorBody));
                //更改 code
                ResponseBody responseBody =
                        ResponseBody.create(response.body().contentType(), GsonUtils.toJson(vocBaseResponse));
                // The new body is the re-serialised VocBaseResponse rather than the raw text, and
                // code 500 makes isSuccessful() false for whoever handles the response next.
                return response.newBuilder().body(responseBody).code(500).build();
            } catch (Exception e) {
            }
        }

        try {
            // Only 2xx responses reach the callback, and it is given the request, not the
            // response.
            if (null != requestCallback && requestCallback.isEnabled() && response.isSuccessful()) {
            Log.i("point_intercept", "1、intercept ");
                try {
                    Log.i("point_intercept", "2、url:" + response.request().url().toString()+"_responseBody"+responseBodyStr);
                    if (null != vocBaseResponse && (vocBaseResponse.stateCode == 1 || vocBaseResponse.oldStateCode == 1)) {
                        requestCallback.onIntercept(response.request());
                    }
                } catch (Exception e) {
                    Log.e("point_intercept", "3、url:" + response.request().url().toString());
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
        }

        return response;
    }
}
