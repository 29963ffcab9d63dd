/*
 * Static entry points for user account requests. Each one builds a parameter map from the
 * backend's common parameters, adds its own fields and calls the matching LoginApiInterface
 * method. BaseApplication.sIsXinhunan chooses both the Retrofit service and the common parameters.
 * Results reach the caller's Observer through the transformer from BaseNetworkApi.applySchedulers;
 * the composed Observable is not kept or returned.
 */
package cn.com.elrotor.loginutil.api;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.loginutil.bean.UpdateAvatarBean;
import cn.com.elrotor.loginutil.bean.UserFindPwdPackage;
import cn.com.elrotor.loginutil.bean.UserInfoPackage;
import cn.com.elrotor.loginutil.bean.UserLoginOutPackage;
import cn.com.elrotor.loginutil.bean.UserLoginPackage;
import cn.com.elrotor.loginutil.bean.UserModifyNickNamePackage;
import cn.com.elrotor.loginutil.bean.UserModifyPwdPackage;
import cn.com.elrotor.loginutil.bean.UserRegisterPackage;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;

import io.reactivex.Observer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 用户接口：新湖南走融媒体接口，云平台走云接口
 */
public class LoginApi {

    /**
     * The flag is read on every call, so changing it affects the next request.
     */
    private static LoginApiInterface service() {
        return BaseApplication.sIsXinhunan ? XhnRmtApi.getService(LoginApiInterface.class)
                : ApixhncloudApi.getService(LoginApiInterface.class);
    }

    /**
     * Reads the same flag as service(), which keeps the parameters matched to the chosen backend
     * unless the flag changes between the two reads. Callers add their own entries to the returned
     * map.
     */
    private static Map<String, String> params() {
        return BaseApplication.sIsXinhunan ? XhnRmtApi.getParams() : ApixhncloudApi.getParams();
    }

    // 手机号密码登录
    public static void login(String mobile, String pwd, Observer<UserLoginPackage> observer) {
        Map<String, String> params = params();
        params.put("mobile", mobile);
        params.put("password", pwd);
        // "mobile" and "password" go into the form body next to the common parameters.
        service().login(params).compose(BaseNetworkApi.applySchedulers(observer));
    }

    // 获取用户信息（令牌过期时返回20001）
    public static void getUserInfo(Observer<UserInfoPackage> observer) {
        // Sends only the common parameters.
        service().getUserInfo(params()).compose(BaseNetworkApi.applySchedulers(observer));
    }

    // 登出
    public static void logOut(Observer<UserLoginOutPackage> observer) {
        service().logOut(params()).compose(BaseNetworkApi.applySchedulers(observer));
    }

    // 上传头像
    public static void uploadAvatar(File file, Observer<UpdateAvatarBean> observer) throws IOException {
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), Files.readAllBytes(file.toPath()));
        // The part is sent under form field "avatar", using the file's own name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("avatar", file.getName(), body);
        // Here the common parameters go into the URL query, because the interface marks them
        // QueryMap for this multipart call.
        service().uploadAvatar(params(), part).compose(BaseNetworkApi.applySchedulers(observer));
    }

    // 注册
    public static void register(String mobile, String captcha, String uname, String pwd, Observer<UserRegisterPackage> observer) {
        Map<String, String> params = params();
        params.put("mobile", mobile);
        params.put("captcha", captcha);
        params.put("uname", uname);
        params.put("password", pwd);
        service().register(params).compose(BaseNetworkApi.applySchedulers(observer));
    }

    // 找回密码
    public static void findPassword(String username, String password, String identifyingcode, Observer<UserFindPwdPackage> observer) {
        // The username argument is sent as "mobile" and identifyingcode as "captcha".
        Map<String, String> params = params();
        params.put("mobile", username);
        params.put("password", password);
        params.put("captcha", identifyingcode);
        service().findPassword(params).compose(BaseNetworkApi.applySchedulers(observer));
    }

    // 修改密码：原密码和新密码
    public static void modifyPassword(String authcode, String newpassword, Observer<UserModifyPwdPackage> observer) {
        // The first argument is sent under "password" and the second under "newpassword".
        Map<String, String> params = params();
        params.put("password", authcode);
        params.put("newpassword", newpassword);
        service().modifyPassword(params).compose(BaseNetworkApi.applySchedulers(observer));
    }

    // 修改昵称
    public static void modifyNickName(String username, Observer<UserModifyNickNamePackage> observer) {
        // The single argument is sent as "nickname".
        Map<String, String> params = params();
        params.put("nickname", username);
        service().modifyNickName(params).compose(BaseNetworkApi.applySchedulers(observer));
    }

    // 注销账号
    public static void logOff(String mobile, String pwd, Observer<BaseBean> observer) {
        // Sends the same two fields as login, but to the logoff endpoint.
        Map<String, String> params = params();
        params.put("mobile", mobile);
        params.put("password", pwd);
        service().logOff(params).compose(BaseNetworkApi.applySchedulers(observer));
    }
}
