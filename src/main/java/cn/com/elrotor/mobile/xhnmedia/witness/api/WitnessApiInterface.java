/*
 * Retrofit endpoints that all hit wxhnpush.php relative to the service base URL. The GET methods
 * send the map as a query string, post sends it as form fields, and each response is parsed into
 * the declared bean type.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.api;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.xhnmedia.witness.beans.ChannelListBean;
import cn.com.elrotor.mobile.xhnmedia.witness.beans.WitnessVideoListBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 见证接口（cgi wxhnpush.php，按 action 区分）
 */
public interface WitnessApiInterface {
    @GET("wxhnpush.php")
    Observable<ChannelListBean> getChannelClass(@QueryMap Map<String, String> params);

    @GET("wxhnpush.php")
    Observable<WitnessVideoListBean> getVideoList(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("wxhnpush.php")
    Observable<BaseBean> post(@FieldMap Map<String, String> params);
}
