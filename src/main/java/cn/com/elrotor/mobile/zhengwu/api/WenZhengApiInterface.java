package cn.com.elrotor.mobile.zhengwu.api;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.common.beans.WZDetailBean;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.AppentrancePackage;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.WZListPackage;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.WenZhengLboPackage;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 问政接口
 */
public interface WenZhengApiInterface {
    /**
     * 问政首页轮播
     */
    @GET("app/wenzheng/lbo")
    Observable<WenZhengLboPackage> getLbo(@QueryMap Map<String, String> params);

    /**
     * 问政首页入口
     */
    @GET("app/wenzheng/appentrance")
    Observable<AppentrancePackage> getAppentrance(@QueryMap Map<String, String> params);

    /**
     * 投诉列表，page从1开始
     */
    @GET("app/wenzheng/list")
    Observable<WZListPackage> getWenZhengList(@QueryMap Map<String, String> params);

    /**
     * 投诉详情：id
     */
    @GET("app/wenzheng/detail")
    Observable<WZDetailBean> getDetail(@QueryMap Map<String, String> params);

    /**
     * 我要报料：title、content、anonymity
     */
    @FormUrlEncoded
    @POST("app/wenzheng/publish")
    Observable<BaseBean> publish(@FieldMap Map<String, String> params);
}
