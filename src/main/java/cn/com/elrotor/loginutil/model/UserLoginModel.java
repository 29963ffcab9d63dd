/*
 * Logs in with a mobile number and password through LoginApi and, on success, stores the returned
 * session in the USERINFO SharedPreferences file before telling the caller. The
 * BaseApplication.sIsXinhunan flag chooses the response layout: fields on the package itself, or
 * fields under its data member. Both save paths write the same keys, including oauth_token, with
 * logintype fixed at "1".
 */
package cn.com.elrotor.loginutil.model;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.loginutil.api.LoginApi;
import cn.com.elrotor.loginutil.bean.UserLoginPackage;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;

public class UserLoginModel extends BaseModel {
    public UserLoginModel(Context context) {
        super.context = context;
    }

    /**
     * Reads fields directly from the package and is used when sIsXinhunan is true. The username
     * field is stored under the nickname key. dateline goes through String.valueOf because every
     * key is written with putString.
     */
    private void saveXinhunanLoginInfo(UserLoginPackage loginModel) {
        SharedPreferences.Editor editor = context.getSharedPreferences("USERINFO",
                Context.MODE_PRIVATE).edit();
        editor.putString("uid", loginModel.uid);// 用户id
        editor.putString("nickname", loginModel.username);// 用户昵称
        editor.putString("uname", loginModel.uname);// 用户登录名
        editor.putString("oauth_token", loginModel.auth);// 授权令牌
        editor.putString("mobile", loginModel.mobile);// 手机号码
        editor.putString("photo", loginModel.photo);// 头像
        editor.putString("dateline", String.valueOf(loginModel.dateline));
        editor.putString("logintype", "1");
        editor.commit();
    }

    /**
     * Writes the same keys as saveXinhunanLoginInfo, read from loginModel.data, and is used when
     * sIsXinhunan is false.
     */
    private void saveLoginInfo(UserLoginPackage loginModel) {
        SharedPreferences.Editor editor = context.getSharedPreferences("USERINFO",
                Context.MODE_PRIVATE).edit();
        editor.putString("uid", loginModel.data.uid);// 用户id
        editor.putString("nickname", loginModel.data.username);// 用户昵称
        editor.putString("uname", loginModel.data.uname);// 用户登录名
        editor.putString("oauth_token", loginModel.data.auth);// 授权令牌
        editor.putString("mobile", loginModel.data.mobile);// 手机号码
        editor.putString("photo", loginModel.data.photo);// 头像
        editor.putString("dateline", String.valueOf(loginModel.data.dateline));
        editor.putString("logintype", "1");
        editor.commit();
    }

    public void login(String mobile, String pwd, BaseCallbackInterface<UserLoginPackage> callback) {
        LoginApi.login(mobile, pwd, new NetworkObserver<UserLoginPackage>(this) {
            @Override
            public void onSuccess(UserLoginPackage loginPackage) {
                // Saving runs before onSuccess, and commit is synchronous, so the caller can read
                // the new session from preferences right away.
                if (BaseApplication.sIsXinhunan) {
                    saveXinhunanLoginInfo(loginPackage);
                } else {
                    saveLoginInfo(loginPackage);
                }
                callback.onSuccess(loginPackage);
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }

            @Override
            public void onResultBean(BaseBean baseBean) {
                callback.onFailure(new UserLoginPackage(baseBean));
            }
        });
    }
}
