/*
 * Requests the data for a user code through TGApi and hands each observer outcome to the caller's
 * BaseCallbackInterface: a typed result goes to onSuccess, a bare BaseBean result goes to
 * onFailure, and completion goes to onFinish.
 */
package cn.com.elrotor.mobile.common.tuiguang;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;

class TuiGuangModel extends BaseModel {

    public void fetchTuiGuang(String userCode, final BaseCallbackInterface<TuiGuangBean> callback) {
        TGApi.requestTuiGuang(userCode, new NetworkObserver<TuiGuangBean>(this) {
            @Override
            public void onResultBean(BaseBean resultBean) {
                // Wraps the bare result so the failure callback receives the same type as success,
                // but with null data.
                callback.onFailure(new TuiGuangBean(resultBean));
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }

            @Override
            public void onSuccess(TuiGuangBean data) {
                callback.onSuccess(data);
            }
        });
    }
}
