/*
 * Declares a Retrofit GET call whose version argument fills the path segment and whose token
 * becomes a query parameter, emitting the parsed MessageDialogInfo through an RxJava Observable.
 */
package cn.com.elrotor.mobile.wxhn.main.message;

import cn.com.elrotor.mobile.wxhn.main.bean.MessageDialogInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MessageNotifyInterface {
    @GET("/usergrow/api/{version}/message/popData")
    Observable<MessageDialogInfo> getPopData(@Path("version") String version, @Query("token") String token);
}
