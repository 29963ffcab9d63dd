/*
 * Retrofit description of the four endpoints: each is a form-encoded POST whose fields are the
 * whole params map, answered as an RxJava Observable of the named bean. The interface is
 * package-private, so only code in this package, such as BenShiPinApi, can build it.
 */
package com.example.benshipin.api;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.bean.BenKeHomeBean;
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.bean.BenKePersonalBean;

import com.example.benshipin.beans.BenChannelListBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

interface BenShiPinApiInterface {
    @FormUrlEncoded
    @POST("app/ben/channels")
    Observable<BenChannelListBean> getChannelList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/ben/personal")
    Observable<BenKePersonalBean> getPersonal(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/ben/home")
    Observable<BenKeHomeBean> getHome(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/ben/submit")
    Observable<BaseBean> submit(@FieldMap Map<String, String> params);
}
