/*
 * Sends a log-out request through LoginApi and passes success, finish and result-bean outcomes to
 * the callback; the USERINFO preferences are not cleared here.
 */
package cn.com.elrotor.loginutil.model;

import android.content.Context;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.loginutil.api.LoginApi;
import cn.com.elrotor.loginutil.bean.UserLoginOutPackage;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;

public class UserLoginOutModel extends BaseModel {
    public UserLoginOutModel(Context context) {
        super.context = context;
    }

    // 登出接口
    public void logOut(BaseCallbackInterface<UserLoginOutPackage> callback) {
        LoginApi.logOut(new NetworkObserver<UserLoginOutPackage>(this) {
            @Override
            public void onSuccess(UserLoginOutPackage loginOutPackage) {
                callback.onSuccess(loginOutPackage);
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }

            @Override
            public void onResultBean(BaseBean baseBean) {
                // The result bean is wrapped in a UserLoginOutPackage so that onFailure gets the
                // callback's declared type.
                callback.onFailure(new UserLoginOutPackage(baseBean));
            }
        });
    }
}
