/*
 * Sends a nickname change through LoginApi and reports the outcome to the callback; the nickname
 * stored in the USERINFO preferences is not updated here.
 */
package cn.com.elrotor.loginutil.model;

import android.content.Context;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.loginutil.api.LoginApi;
import cn.com.elrotor.loginutil.bean.UserModifyNickNamePackage;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;

/**
 * 用户修改昵称
 */
public class UserModifyNickNameModel extends BaseModel {
    public UserModifyNickNameModel(Context context) {
        super.context = context;
    }

    // 昵称修改接口
    public void modifyNickName(String username, BaseCallbackInterface<UserModifyNickNamePackage> callback) {
        // The parameter named username is the value handed to LoginApi.modifyNickName. Each
        // override maps to a single callback method.
        LoginApi.modifyNickName(username, new NetworkObserver<UserModifyNickNamePackage>(this) {
            @Override
            public void onSuccess(UserModifyNickNamePackage userModifyNickNamePackage) {
                callback.onSuccess(userModifyNickNamePackage);
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }

            @Override
            public void onResultBean(BaseBean baseBean) {
                // The result bean is wrapped in a UserModifyNickNamePackage so that onFailure gets
                // the callback's declared type.
                callback.onFailure(new UserModifyNickNamePackage(baseBean));
            }
        });
    }
}
