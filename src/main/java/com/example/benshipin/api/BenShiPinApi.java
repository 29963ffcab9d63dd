/*
 * Static entry points for the ben video endpoints. Every call starts from the map returned by
 * ApixhncloudApi.getParams() and adds its own fields where it has any. It hands that map to the
 * Retrofit service and passes the observer on through BaseNetworkApi.applySchedulers.
 */
package com.example.benshipin.api;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.bean.BenKeHomeBean;
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.bean.BenKePersonalBean;

import com.example.benshipin.beans.BenChannelListBean;

import io.reactivex.Observer;

import java.util.Map;

/**
 * 奔视频接口（云平台）
 */
public class BenShiPinApi {

    /**
     * The service is fetched from ApixhncloudApi on every call rather than kept in a field.
     */
    private static BenShiPinApiInterface service() {
        return ApixhncloudApi.getService(BenShiPinApiInterface.class);
    }

    // 投稿频道列表
    public static void getChannelList(Observer<BenChannelListBean> observer) {
        service().getChannelList(ApixhncloudApi.getParams()).compose(BaseNetworkApi.applySchedulers(observer));
    }

    // 本客个人主页：资料和视频
    public static void getPersonal(String accountId, Observer<BenKePersonalBean> observer) {
        Map<String, String> params = ApixhncloudApi.getParams();
        params.put("account_id", accountId);
        service().getPersonal(params).compose(BaseNetworkApi.applySchedulers(observer));
    }

    // 本客首页：本客们投稿的视频
    public static void getHome(int page, Observer<BenKeHomeBean> observer) {
        Map<String, String> params = ApixhncloudApi.getParams();
        // Form fields are strings, so page 2 is sent as "2".
        params.put("page", String.valueOf(page));
        service().getHome(params).compose(BaseNetworkApi.applySchedulers(observer));
    }

    // 提交投稿
    public static void submit(Map<String, String> submitParams, Observer<BaseBean> observer) {
        Map<String, String> params = ApixhncloudApi.getParams();
        // putAll runs after the common params are in the map, so a submitted key that matches a
        // common one replaces its value.
        params.putAll(submitParams);
        service().submit(params).compose(BaseNetworkApi.applySchedulers(observer));
    }
}
