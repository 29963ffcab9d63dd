/*
 * Fetches the logged-in user's profile and uploads an avatar, reporting both through
 * BaseCallbackInterface callbacks. A fetched profile is written into the USERINFO
 * SharedPreferences file before the caller hears of success. A failed fetch with statecode 20001
 * also clears the stored user info and posts LoginEvent(false) on RxBus. The avatar upload does
 * not write preferences and decides success from the returned bean.
 */
package cn.com.elrotor.loginutil.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.loginutil.api.LoginApi;
import cn.com.elrotor.loginutil.bean.UpdateAvatarBean;
import cn.com.elrotor.loginutil.bean.UserInfoPackage;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;

import java.io.File;
import java.io.IOException;

public class UserInfoModel extends BaseModel {
    public UserInfoModel(Context context) {
        super.context = context;
    }

    /**
     * Writes only the profile keys below, so oauth_token and logintype from login or registration
     * survive a refresh. If data is null, the file is left unchanged.
     */
    private void saveUserInfo(UserInfoPackage userInfoPackage) {
        if (userInfoPackage.data != null) {
            SharedPreferences.Editor editor = context.getSharedPreferences("USERINFO",
                    Context.MODE_PRIVATE).edit();
            editor.putString("uid", userInfoPackage.data.uid);// 用户id
            editor.putString("nickname", userInfoPackage.data.nickname);// 用户昵称
            editor.putString("uname", userInfoPackage.data.uname);// 用户登录名
            editor.putString("mobile", userInfoPackage.data.mobile);// 手机号码
            editor.putString("photo", userInfoPackage.data.photo);// 头像
            editor.putString("dateline", userInfoPackage.data.dateline);
            editor.putString("qq", userInfoPackage.data.qq);// QQ号
            editor.putString("wechat", userInfoPackage.data.wechat);// 微信号
            editor.putString("sina", userInfoPackage.data.sina);// 新浪微博号
            // commit writes synchronously, so the values are already stored when onSuccess runs.
            editor.commit();
        }
    }


    // 获取用户信息接口
    public void fetchUserInfo(BaseCallbackInterface<UserInfoPackage> callback) {
        // With no logged-in user, this returns without sending a request or calling any callback
        // method, including onFinish.
        if (!SharedPreferencesTools.isLogin()) {
            return;
        }
        LoginApi.getUserInfo(new NetworkObserver<UserInfoPackage>(this) {
            @Override
            public void onSuccess(UserInfoPackage userInfoPackage) {
                saveUserInfo(userInfoPackage);
                callback.onSuccess(userInfoPackage);
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }

            @Override
            public void onResultBean(BaseBean baseBean) {
                // The clearing and the event both happen before onFailure is called.
                if (baseBean.statecode == 20001) {
                    SharedPreferencesTools.clearUserInfo(null);
                    RxBus.getInstance().post(new LoginEvent(false));
                }
                callback.onFailure(new UserInfoPackage(baseBean));
            }
        });
    }

    //上传用户头像
    public void uploadAvatar(File file, final BaseCallbackInterface<UpdateAvatarBean> callback) {
        // callback may be null here, so every use is guarded. An IOException from
        // LoginApi.uploadAvatar is reported as onFailure(null).
        try {
            LoginApi.uploadAvatar(file,new NetworkObserver<UpdateAvatarBean>(this) {
                @Override
                public void onResultBean(BaseBean baseBean) {
                    if (callback!=null)
                        callback.onFailure(new UpdateAvatarBean(baseBean));
                }

                @Override
                public void onFinished() {
                    // Unlike fetchUserInfo's observer, this override also runs the base onFinished
                    // before the callback.
                    super.onFinished();
                    if (callback!=null)
                        callback.onFinish();
                }

                @Override
                public void onSuccess(UpdateAvatarBean userInfoBean) {
                    // Success needs a non-null bean, statecode 1, and a non-empty url or
                    // avatar.url. avatar is read only when url is empty. Example: statecode 1 with
                    // an empty url but a non-empty avatar.url gives onSuccess, and statecode 0
                    // gives onFailure with the bean.
                    if (userInfoBean != null && userInfoBean.statecode ==1&&(!TextUtils.isEmpty(userInfoBean.url) || !TextUtils.isEmpty(userInfoBean.avatar.url))){

                        if (callback!=null)
                            callback.onSuccess(userInfoBean);
                    }else {
                        if (callback!=null)
                            callback.onFailure(userInfoBean);
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            if (callback!=null)
                callback.onFailure(null);
        }
    }
}
