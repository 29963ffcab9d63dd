/*
 * Registers an account with a mobile number, captcha, login name and password through LoginApi. On
 * success, it saves the returned session into the USERINFO SharedPreferences file using the same
 * keys as the login model. BaseApplication.sIsXinhunan selects whether fields are read from the
 * package itself or from its data member. Both paths write the same keys, with logintype fixed at
 * "1".
 */
package cn.com.elrotor.loginutil.model;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.loginutil.api.LoginApi;
import cn.com.elrotor.loginutil.bean.UserRegisterPackage;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;

public class UserRegisterModel extends BaseModel {
    public UserRegisterModel(Context context) {
        super.context = context;
    }

    /**
     * Reads fields directly from the package for the sIsXinhunan layout. The username field is
     * stored under nickname, and dateline goes through String.valueOf because every key is written
     * with putString.
     */
    private void saveXinhunanRegisterInfo(UserRegisterPackage registerPackage) {
        SharedPreferences.Editor editor = context.getSharedPreferences("USERINFO",
                Context.MODE_PRIVATE).edit();
        editor.putString("uid", registerPackage.uid);// 用户id
        editor.putString("nickname", registerPackage.username);// 用户昵称
        editor.putString("uname", registerPackage.uname);// 用户登录名
        editor.putString("oauth_token", registerPackage.auth);// 授权令牌
        editor.putString("mobile", registerPackage.mobile);// 手机号码
        editor.putString("photo", registerPackage.photo);// 头像
        editor.putString("dateline", String.valueOf(registerPackage.dateline));
        editor.putString("logintype", "1");
        editor.commit();
    }

    /**
     * Writes the same keys from registerPackage.data for the other layout, so data must be
     * non-null here or the first read throws.
     */
    private void saveRegisterInfo(UserRegisterPackage registerPackage) {
        SharedPreferences.Editor editor = context.getSharedPreferences("USERINFO",
                Context.MODE_PRIVATE).edit();
        editor.putString("uid", registerPackage.data.uid);// 用户id
        editor.putString("nickname", registerPackage.data.username);// 用户昵称
        editor.putString("uname", registerPackage.data.uname);// 用户登录名
        editor.putString("oauth_token", registerPackage.data.auth);// 授权令牌
        editor.putString("mobile", registerPackage.data.mobile);// 手机号码
        editor.putString("photo", registerPackage.data.photo);// 头像
        editor.putString("dateline", String.valueOf(registerPackage.data.dateline));
        editor.putString("logintype", "1");
        editor.commit();
    }

    // 注册接口
    public void register(String mobile, String captcha, String uname, String pwd, BaseCallbackInterface<UserRegisterPackage> callback) {
        LoginApi.register(mobile, captcha, uname, pwd, new NetworkObserver<UserRegisterPackage>(this) {
            @Override
            public void onSuccess(UserRegisterPackage registerPackage) {
                // The save finishes before onSuccess, and commit blocks until the write is done,
                // so the callback can rely on the stored values.
                if (BaseApplication.sIsXinhunan) {
                    saveXinhunanRegisterInfo(registerPackage);
                } else {
                    saveRegisterInfo(registerPackage);
                }
                callback.onSuccess(registerPackage);
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }

            @Override
            public void onResultBean(BaseBean baseBean) {
                // The result bean is wrapped in a UserRegisterPackage so that onFailure gets the
                // callback's declared type.
                callback.onFailure(new UserRegisterPackage(baseBean));
            }
        });
    }
}
