/*
 * Sends a log-off request with a mobile number and password through LoginApi and forwards the
 * observer's outcome to the callback, leaving the stored user data untouched.
 */
package cn.com.elrotor.loginutil.model;

import android.content.Context;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.loginutil.api.LoginApi;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;

public class UserLogOffModel extends BaseModel {
    public UserLogOffModel(Context context) {
        super.context = context;
    }

    // 注销接口
    public void logOff(String mobile, String pwd, BaseCallbackInterface<BaseBean> callback) {
        LoginApi.logOff(mobile, pwd, new NetworkObserver<BaseBean>(this) {
            @Override
            public void onSuccess(BaseBean loginPackage) {
                callback.onSuccess(loginPackage);
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }

            @Override
            public void onResultBean(BaseBean baseBean) {
                // The result bean is wrapped in a new BaseBean built from it before it reaches
                // onFailure.
                callback.onFailure(new BaseBean(baseBean));
            }
        });
    }
}
