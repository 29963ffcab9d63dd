/*
 * Inspects each response body after the request proceeds and acts on its statecode. A statecode of
 * 0 sends an error report with URL, body, headers and query. A statecode of 1 triggers the
 * callback when it is set and enabled and the HTTP response succeeded. The callback is static, so
 * one setter call affects every instance.
 */
package cn.com.elrotor.mobile.network.interceptor;

import android.util.Log;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.network.pushapi.PostErrorBody;
import cn.com.elrotor.mobile.network.pushapi.PushErrorInstance;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 读取响应内容，statecode为0时上报错误，并按需回调请求
**/
public class ResponseInterceptor  implements Interceptor {
	private final static String logTag = "RequestInterceptor";

	/**
	 * Null turns the callback path off.
	 */
	private static RequestCallback requestCallback;

	public static void setRequestCallback(RequestCallback requestCallback) {
		ResponseInterceptor.requestCallback = requestCallback;
	}

	@Override
	public Response intercept(Chain chain) throws IOException {
		Response response = chain.proceed(chain.request());
		// Any exception here, such as a body that does not parse into a BaseBean, is swallowed, so
		// the response is always returned.
		try {
				// peekBody copies the body, leaving the original stream readable by the caller.
				String responseBody = response.peekBody(Long.MAX_VALUE).string();
				BaseBean baseBean=GsonUtils.fromLocalJson(responseBody, BaseBean.class);
			if ( 0 == baseBean.statecode){
				PostErrorBody postErrorBody=new PostErrorBody();
				postErrorBody.url=chain.request().url().toString();
				postErrorBody.response =responseBody;
				postErrorBody.requestHeader= GsonUtils.toJson(chain.request().headers());
				postErrorBody.requestParams = chain.request().url().query();
				// 上报服务器
				PushErrorInstance.INSTANCE.postErrorToServer(GsonUtils.toJson(postErrorBody));
			}
			if (requestCallback != null && requestCallback.isEnabled() && response.isSuccessful() && response.peekBody(Long.MAX_VALUE) != null) {
				Log.i("point_intercept", "1、intercept ");
				try {
					Log.i("point_intercept", "2、url:" + response.request().url().toString() + "_responseBody" + responseBody);
					// Only statecode 1 reaches the callback; statecode 0 was reported above
					// instead.
					if (1 == baseBean.statecode) {
						requestCallback.onIntercept(response.request());
					}
				} catch (Exception e) {
					Log.e("point_intercept", "3、url:" + response.request().url().toString());
					e.printStackTrace();
				}
			}
		}catch (Exception ignored){

		}
		return response;
	}


	public interface RequestCallback {
		void onIntercept(Request request);

		boolean isEnabled();
	}
}
