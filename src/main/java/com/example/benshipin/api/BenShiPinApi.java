package com.example.benshipin.api;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;

import com.example.benshipin.beans.BenChannelListBean;

import io.reactivex.Observer;

import java.util.Map;

/**
 * 奔视频接口（云平台）
 */
public class BenShiPinApi {

    private static BenShiPinApiInterface service() {
        return ApixhncloudApi.getService(BenShiPinApiInterface.class);
    }

    // 投稿频道列表
    public static void getChannelList(Observer<BenChannelListBean> observer) {
        service().getChannelList(ApixhncloudApi.getParams()).compose(BaseNetworkApi.applySchedulers(observer));
    }

    // 提交投稿
    public static void submit(Map<String, String> submitParams, Observer<BaseBean> observer) {
        Map<String, String> params = ApixhncloudApi.getParams();
        params.putAll(submitParams);
        service().submit(params).compose(BaseNetworkApi.applySchedulers(observer));
    }
}
