/*
 * Loads app info through AppInfoApi and maps the NetworkObserver callbacks onto the caller's
 * callback. onSuccess passes the bean through. onResultBean reports a failure carrying a new
 * AppInfoBean built from the returned BaseBean.
 */
package cn.com.elrotor.mobile.common.appinfo;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;

class AppinfoModel extends BaseModel {
    public void loadAppInfo(BaseCallbackInterface<AppInfoBean> callback) {
        // The observer is given this model in its constructor.
        AppInfoApi.fetchAppInfo(new NetworkObserver<AppInfoBean>(this) {
            @Override
            public void onResultBean(BaseBean baseBean) {
                // The failure value has no data section, so callers must not expect getData to be
                // non-null here.
                callback.onFailure(new AppInfoBean(baseBean));
            }

            @Override
            public void onSuccess(AppInfoBean appInfoBean) {
                callback.onSuccess(appInfoBean);
            }
        });
    }
}
