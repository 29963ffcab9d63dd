/*
 * Sends a witness submission map through WitnessApi and passes the outcome to the callback given
 * at construction. The NetworkObserver is created with this model as its owner. A bean that
 * arrives through onResultBean goes to the callback's onFailure, and a bean that arrives through
 * onSuccess goes to its onSuccess.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.submit;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;
import cn.com.elrotor.mobile.xhnmedia.witness.api.WitnessApi;

import java.util.Map;

public class WitnessSubmitModel extends BaseModel {
    /**
     * This may be null; each relay checks it first, so with a null callback results are dropped
     * silently.
     */
    private BaseCallbackInterface callback;
    public WitnessSubmitModel(BaseCallbackInterface callback){
        this.callback = callback;
    }

    public void submit(Map<String,String> param){

        WitnessApi.submitWitness(param, new NetworkObserver<BaseBean>(WitnessSubmitModel.this) {
            @Override
            public void onResultBean(BaseBean baseBean) {
                if (callback != null) {
                    callback.onFailure(baseBean);
                } }

            @Override
            public void onSuccess(BaseBean bean) {
                if (callback != null) {
                    callback.onSuccess(bean);
                } }
        });
    }
}
