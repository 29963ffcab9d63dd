/*
 * Sends a submission through BenShiPinApi and forwards the observer's results to an optional
 * callback. Beans reported through onResultBean go to onFailure, and successful beans go to
 * onSuccess. A null callback silently drops both outcomes.
 */
package com.example.benshipin;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;

import com.example.benshipin.api.BenShiPinApi;

import java.util.Map;

/*
  提交 服务类
*/
public class BenSubmitModel extends BaseModel {

    public void submit(Map<String, String> params, final BaseCallbackInterface callback) {
        BenShiPinApi.submit(params, new NetworkObserver<BaseBean>(this) {
            @Override
            public void onResultBean(BaseBean baseBean) {
                if (callback != null)
                    callback.onFailure(baseBean);
            }

            @Override
            public void onSuccess(BaseBean successBean) {
                if (callback != null)
                    callback.onSuccess(successBean);
            }
        });
    }
}
