package cn.com.elrotor.mobile.xhnmessage.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * 消息接口
 */
public interface MessageApiInterface {

    /**
     * 登录用户的未读消息数
     */
    @GET("message/unread")
    Observable<UnreadNumBean> getUnreadNum(@QueryMap Map<String, String> params);
}
