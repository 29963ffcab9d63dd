/*
 * Retrofit declaration of the error report call: the version argument fills the path segment, e.g.
 * "v2" gives push/api/v2/error/report, and the body is sent as given.
 */
package cn.com.elrotor.mobile.network.pushapi;

import cn.com.elrotor.composebase.beans.BaseBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 错误上报的ApiInterface
 */
public interface PushErrorApiInterface {

    @POST("push/api/{version}/error/report")
    Observable<BaseBean> postError(@Path("version") String version, @Body RequestBody body);
}
