/*
 * Retrofit declaration of a GET to app/getmenu. Each map entry becomes a query parameter, and the
 * parsed response is emitted through an Observable.
 */
package cn.com.elrotor.mobile.common.api;

import cn.com.elrotor.mobile.common.beans.DingyueListBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface QxrmtApiInterface {
    @GET("app/getmenu")
    Observable<DingyueListBean> getMenu(@QueryMap Map<String, String> fields);
}
