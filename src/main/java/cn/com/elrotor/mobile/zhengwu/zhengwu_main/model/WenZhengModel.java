/*
 * Wraps the complaint-service API calls. Each method builds a parameter map, calls the matching
 * WenZhengApiInterface method, and adapts a NetworkObserver to the caller's BaseCallbackInterface.
 * In every method, a bean routed to onResultBean becomes onFailure with a typed package built from
 * that bean. onSuccess passes the value through unchanged, and onFinished maps to onFinish.
 * publish starts from getParams, while the other four methods start from getBaseParams.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.model;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.common.beans.WZDetailBean;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;
import cn.com.elrotor.mobile.zhengwu.api.WenZhengApiInterface;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.AppentrancePackage;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.WZListPackage;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.WenZhengLboPackage;

import java.util.Map;

/**
 * 问政：轮播、入口、投诉列表、详情、报料
 */
public class WenZhengModel extends BaseModel {

    /**
     * classId is sent under the key "classid".
     */
    public void getLbo(String classId, final BaseCallbackInterface<WenZhengLboPackage> callback) {
        Map<String, String> params = ApixhncloudApi.getBaseParams();
        params.put("classid", classId);
        ApixhncloudApi.getService(WenZhengApiInterface.class).getLbo(params)
                .compose(BaseNetworkApi.applySchedulers(new NetworkObserver<WenZhengLboPackage>(this) {
                    @Override
                    public void onResultBean(BaseBean bean) {
                        // Wraps the result bean in a WenZhengLboPackage, so the caller's onFailure
                        // gets a typed object carrying the bean's code and message.
                        callback.onFailure(new WenZhengLboPackage(bean));
                    }

                    @Override
                    public void onSuccess(WenZhengLboPackage value) {
                        callback.onSuccess(value);
                    }

                    @Override
                    public void onFinished() {
                        callback.onFinish();
                    }
                }));
    }

    /**
     * Sends only the base parameters.
     */
    public void getAppentrance(final BaseCallbackInterface<AppentrancePackage> callback) {
        Map<String, String> params = ApixhncloudApi.getBaseParams();
        ApixhncloudApi.getService(WenZhengApiInterface.class).getAppentrance(params)
                .compose(BaseNetworkApi.applySchedulers(new NetworkObserver<AppentrancePackage>(this) {
                    @Override
                    public void onResultBean(BaseBean bean) {
                        callback.onFailure(new AppentrancePackage(bean));
                    }

                    @Override
                    public void onSuccess(AppentrancePackage value) {
                        callback.onSuccess(value);
                    }

                    @Override
                    public void onFinished() {
                        callback.onFinish();
                    }
                }));
    }

    /**
     * @param page 页码，从0开始
     */
    public void getWenZhengList(int page, final BaseCallbackInterface<WZListPackage> callback) {
        // Callers pass zero-based pages. For example, TouSuBaoLiaoActivity's page 0 goes out as
        // page=1, and its load-more page 2 as page=3.
        Map<String, String> params = ApixhncloudApi.getBaseParams();
        //接口页码从1开始
        params.put("page", String.valueOf(page + 1));
        ApixhncloudApi.getService(WenZhengApiInterface.class).getWenZhengList(params)
                .compose(BaseNetworkApi.applySchedulers(new NetworkObserver<WZListPackage>(this) {
                    @Override
                    public void onResultBean(BaseBean bean) {
                        // A failure package has null data, which callers handle separately from a
                        // successful empty page.
                        callback.onFailure(new WZListPackage(bean));
                    }

                    @Override
                    public void onSuccess(WZListPackage value) {
                        callback.onSuccess(value);
                    }

                    @Override
                    public void onFinished() {
                        callback.onFinish();
                    }
                }));
    }

    /**
     * id is sent under the key "id"; a failure yields a WZDetailBean built from the result bean.
     */
    public void getDetail(String id, final BaseCallbackInterface<WZDetailBean> callback) {
        Map<String, String> params = ApixhncloudApi.getBaseParams();
        params.put("id", id);
        ApixhncloudApi.getService(WenZhengApiInterface.class).getDetail(params)
                .compose(BaseNetworkApi.applySchedulers(new NetworkObserver<WZDetailBean>(this) {
                    @Override
                    public void onResultBean(BaseBean bean) {
                        callback.onFailure(new WZDetailBean(bean));
                    }

                    @Override
                    public void onSuccess(WZDetailBean value) {
                        callback.onSuccess(value);
                    }

                    @Override
                    public void onFinished() {
                        callback.onFinish();
                    }
                }));
    }

    /**
     * 我要报料，需登录
     */
    public void publish(String title, String content, boolean anonymity, final BaseCallbackInterface<BaseBean> callback) {
        // Uses getParams rather than getBaseParams; publish is the only method here that does.
        Map<String, String> params = ApixhncloudApi.getParams();
        params.put("title", title);
        params.put("content", content);
        // The flag is sent as a string, so true sends anonymity=1 and false sends anonymity=0.
        params.put("anonymity", anonymity ? "1" : "0");
        ApixhncloudApi.getService(WenZhengApiInterface.class).publish(params)
                .compose(BaseNetworkApi.applySchedulers(new NetworkObserver<BaseBean>(this) {
                    @Override
                    public void onResultBean(BaseBean bean) {
                        // The raw bean goes to onFailure because the result type is already
                        // BaseBean.
                        callback.onFailure(bean);
                    }

                    @Override
                    public void onSuccess(BaseBean value) {
                        callback.onSuccess(value);
                    }

                    @Override
                    public void onFinished() {
                        callback.onFinish();
                    }
                }));
    }
}
