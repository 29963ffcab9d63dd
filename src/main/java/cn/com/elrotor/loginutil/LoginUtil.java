/*
 * User-module service registered under an ARouter path and as an ILoginService provider for
 * ServiceLoader. It opens the login route, checks login by fetching user info, logs out, and loads
 * circular images with Glide using the photo URL stored by SharedPreferencesTools. Only the latest
 * logout model is kept statically, and it is destroyed before a new logout starts.
 */
package cn.com.elrotor.loginutil;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.loginutil.bean.UserLoginOutPackage;
import cn.com.elrotor.loginutil.model.UserInfoModel;
import cn.com.elrotor.loginutil.model.UserLoginOutModel;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.CircleTransform;
import cn.com.elrotor.mobile.common.router.loginutil.ILoginService;
import cn.com.elrotor.mobile.common.router.loginutil.LoginService;
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.auto.service.AutoService;

/**
 * 用户模块对外的服务：登录页、头像加载、登录状态校验、登出
 */
@Route(path = "/user_service/login_util")
@AutoService(ILoginService.class)
public class LoginUtil implements LoginService, ILoginService {

    /**
     * Held statically so that release can destroy it. Each loginOut replaces it after destroying
     * the previous one.
     */
    private static UserLoginOutModel loginOutModel;

    @Override
    public void init(Context context) {
    }

    // 登出：通知服务器令牌作废
    public static void loginOut(Context context, BaseCallbackInterface callback) {
        release();
        loginOutModel = new UserLoginOutModel(context);
        loginOutModel.logOut(callback);
    }

    // 清空登录数据
    public static void clearLoginData() {
        // Uses the static BaseApplication instance rather than a context passed in.
        SharedPreferencesTools.clearUserInfo(BaseApplication.INSTANCE);
    }

    public static void release() {
        if (loginOutModel != null) {
            loginOutModel.destroy();
            loginOutModel = null;
        }
    }

    /**
     * 校验登录状态：取用户信息，令牌过期时服务器返回20001
     */
    @Override
    public void login(Context context, BaseCallbackInterface baseCallbackInterface) {
        new UserInfoModel(context).fetchUserInfo(baseCallbackInterface);
    }

    @Override
    public void logout(Context context) {
        // onSuccess and onFailure are empty. The local data clearing and the LoginEvent(false)
        // post happen in onFinish, so the server result is not checked first.
        loginOut(context, new BaseCallbackInterface<UserLoginOutPackage>() {
            @Override
            public void onSuccess(UserLoginOutPackage successData) {
            }

            @Override
            public void onFailure(UserLoginOutPackage failureData) {
            }

            @Override
            public void onFinish() {
                clearLoginData();
                RxBus.getInstance().post(new LoginEvent(false));
            }
        });
    }

    @Override
    public void openLoginPage(Context context, Bundle data) {
        // "/user/login" is LoginActivity's route, and the bundle becomes its extras.
        ARouter.getInstance().build("/user/login").with(data).navigation(context);
    }

    @Override
    public void loadAvatar(Context context, ImageView imageView, int placeHolcderId, boolean refresh) {
        RequestOptions options = new RequestOptions().transform(new CircleTransform(context))
                .placeholder(placeHolcderId).error(placeHolcderId);
        // When refresh is true, both Glide caches are bypassed, so a photo replaced at the same
        // URL is downloaded again.
        if (refresh) {
            options = options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        Glide.with(context).load(SharedPreferencesTools.getUserInfo("photo")).apply(options).into(imageView);
    }

    @Override
    public Fragment createLoginFragment(Context context) {
        return null;
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).apply(new RequestOptions().transform(new CircleTransform(context))).into(imageView);
    }

    @Override
    public void loadImageResource(Context context, ImageView imageView, int resId, int color) {
        Glide.with(context).load(resId).apply(new RequestOptions().transform(new CircleTransform(context))
                .placeholder(new ColorDrawable(color))).into(imageView);
    }

    @Override
    public void loadUserHead(Context context, ImageView imageView, int borderColor, int placeHolderId) {
        RequestOptions options = new RequestOptions().transform(new CircleTransform(context));
        // When placeHolderId is 0, a plain drawable in borderColor is used for both the
        // placeholder and the error image.
        options = placeHolderId != 0 ? options.placeholder(placeHolderId).error(placeHolderId)
                : options.placeholder(new ColorDrawable(borderColor)).error(new ColorDrawable(borderColor));
        // When the user is logged out the model is null, so Glide shows the error drawable because
        // no fallback is set.
        String photo = SharedPreferencesTools.isLogin() ? SharedPreferencesTools.getUserInfo("photo") : null;
        Glide.with(context).load(photo).apply(options).into(imageView);
    }

    @Override
    public void loadUserHeadIcon(Context context, ImageView imageView, String iconUrl) {
        // Draws only when the user is logged out and the URL is non-empty. Otherwise the view
        // keeps whatever it already showed.
        if (!SharedPreferencesTools.isLogin() && !TextUtils.isEmpty(iconUrl)) {
            loadImage(context, imageView, iconUrl);
        }
    }
}
