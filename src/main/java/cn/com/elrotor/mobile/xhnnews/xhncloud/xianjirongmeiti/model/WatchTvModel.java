/*
 * Sends the three watch-TV requests: the index, the entrance by type and the live list by type.
 * Each one builds the shared base parameters, calls the matching interface method and attaches a
 * NetworkObserver given this model. The observer maps its outcomes onto the caller's callback:
 * onSuccess gets the parsed package, and onResultBean wraps the returned BaseBean into the same
 * package type for onFailure. onFinished becomes onFinish. Callers therefore get failures in the
 * success type and can read its message, as WatchTvLiveActivity does.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.model;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.api.WatchTvApiInterface;
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean.WatchTvEntrancePackage;
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean.WatchTvHuiGuPackage;
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean.WatchTvIndexPackage;

import java.util.Map;

/**
 * 观看电视：首页、入口、直播列表
 */
public class WatchTvModel extends BaseModel {

    public void getWatchTvIndex(final BaseCallbackInterface<WatchTvIndexPackage> callback) {
        // The index request sends only the base parameters, with no type.
        Map<String, String> params = ApixhncloudApi.getBaseParams();
        ApixhncloudApi.getService(WatchTvApiInterface.class).getWatchTvIndex(params)
                .compose(BaseNetworkApi.applySchedulers(new NetworkObserver<WatchTvIndexPackage>(this) {
                    @Override
                    public void onResultBean(BaseBean bean) {
                        // Wrapping keeps the callback single-typed, so failure and success both
                        // deliver a WatchTvIndexPackage.
                        callback.onFailure(new WatchTvIndexPackage(bean));
                    }

                    @Override
                    public void onSuccess(WatchTvIndexPackage value) {
                        callback.onSuccess(value);
                    }

                    @Override
                    public void onFinished() {
                        callback.onFinish();
                    }
                }));
    }

    public void getWatchTvEntrance(String type, final BaseCallbackInterface<WatchTvEntrancePackage> callback) {
        Map<String, String> params = ApixhncloudApi.getBaseParams();
        // put overwrites any type already present in the base parameters.
        params.put("type", type);
        ApixhncloudApi.getService(WatchTvApiInterface.class).getWatchTvEntrance(params)
                .compose(BaseNetworkApi.applySchedulers(new NetworkObserver<WatchTvEntrancePackage>(this) {
                    @Override
                    public void onResultBean(BaseBean bean) {
                        // Built from the failed bean so the caller gets the server's fields in the
                        // entrance type.
                        callback.onFailure(new WatchTvEntrancePackage(bean));
                    }

                    @Override
                    public void onSuccess(WatchTvEntrancePackage value) {
                        callback.onSuccess(value);
                    }

                    @Override
                    public void onFinished() {
                        callback.onFinish();
                    }
                }));
    }

    /**
     * @param type 1直播中 2预告 3回顾
     */
    public void getLiveList(String type, final BaseCallbackInterface<WatchTvHuiGuPackage> callback) {
        Map<String, String> params = ApixhncloudApi.getBaseParams();
        // Sent exactly as given; WatchTvLiveActivity passes its intent type, which defaults to
        // "1".
        params.put("type", type);
        ApixhncloudApi.getService(WatchTvApiInterface.class).getLiveList(params)
                .compose(BaseNetworkApi.applySchedulers(new NetworkObserver<WatchTvHuiGuPackage>(this) {
                    @Override
                    public void onResultBean(BaseBean bean) {
                        // Built from the failed bean so the caller can show its message.
                        callback.onFailure(new WatchTvHuiGuPackage(bean));
                    }

                    @Override
                    public void onSuccess(WatchTvHuiGuPackage value) {
                        callback.onSuccess(value);
                    }

                    @Override
                    public void onFinished() {
                        // Passed through as onFinish; WatchTvLiveActivity leaves that callback
                        // empty.
                        callback.onFinish();
                    }
                }));
    }
}
