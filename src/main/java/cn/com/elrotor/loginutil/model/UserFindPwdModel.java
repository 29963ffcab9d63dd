/*
 * Sends a find-password request with a username, new password and identifying code through
 * LoginApi, then passes the outcome to the caller's BaseCallbackInterface without storing anything
 * locally.
 */
package cn.com.elrotor.loginutil.model;

import android.content.Context;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.loginutil.api.LoginApi;
import cn.com.elrotor.loginutil.bean.UserFindPwdPackage;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;

public class UserFindPwdModel extends BaseModel {
    public UserFindPwdModel(Context context) {
        super.context = context;
    }

    public void findPwd(String username, String password, String identifyingcode, BaseCallbackInterface<UserFindPwdPackage> callback) {
        // Each of the observer's three overrides forwards to exactly one callback method:
        // onSuccess, onFinish or onFailure.
        LoginApi.findPassword(username, password, identifyingcode, new NetworkObserver<UserFindPwdPackage>(this) {
            @Override
            public void onSuccess(UserFindPwdPackage userFindPwdPackage) {
                callback.onSuccess(userFindPwdPackage);
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }

            @Override
            public void onResultBean(BaseBean baseBean) {
                // The result bean is wrapped in a UserFindPwdPackage so that onFailure gets the
                // callback's declared type.
                callback.onFailure(new UserFindPwdPackage(baseBean));
            }
        });

    }

}
