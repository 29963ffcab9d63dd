/*
 * Sends a password change with an authorization code and a new password through LoginApi, then
 * passes success, finish and result-bean outcomes to the callback without storing anything.
 */
package cn.com.elrotor.loginutil.model;

import android.content.Context;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.loginutil.api.LoginApi;
import cn.com.elrotor.loginutil.bean.UserModifyPwdPackage;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;

public class UserModifyPwdModel extends BaseModel {
    public UserModifyPwdModel(Context context) {
        super.context = context;
    }

    // 密码修改接口
    public void modifyPwd(String authcode, String newpassword, BaseCallbackInterface<UserModifyPwdPackage> callback) {
        // The observer is created with this model as its argument, and each override forwards to
        // one callback method.
        LoginApi.modifyPassword(authcode, newpassword, new NetworkObserver<UserModifyPwdPackage>(this) {
            @Override
            public void onSuccess(UserModifyPwdPackage userModifyPwdPackage) {
                callback.onSuccess(userModifyPwdPackage);
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }

            @Override
            public void onResultBean(BaseBean baseBean) {
                // The result bean is wrapped in a UserModifyPwdPackage so that onFailure gets the
                // callback's declared type.
                callback.onFailure(new UserModifyPwdPackage(baseBean));
            }
        });
    }
}
