/*
 * Retrofit declarations of the user endpoints. Each method returns an RxJava Observable of its
 * response bean. Paths are relative to the base URL of whichever service LoginApi chooses.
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

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * 用户接口：登录、注册、找回和修改密码、昵称、用户信息、头像、登出、注销
 */
public interface LoginApiInterface {

    /**
     * With FormUrlEncoded and FieldMap, every map entry becomes a form field in the POST body.
     */
    @FormUrlEncoded
    @POST("v4/user/login")
    Observable<UserLoginPackage> login(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("v4/user/info")
    Observable<UserInfoPackage> getUserInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("v4/user/logout")
    Observable<UserLoginOutPackage> logOut(@FieldMap Map<String, String> params);

    /**
     * Multipart requests cannot use FieldMap, so the parameters go into the URL query and only the
     * avatar travels as a body part.
     */
    @Multipart
    @POST("v4/user/avatar")
    Observable<UpdateAvatarBean> uploadAvatar(@QueryMap Map<String, String> params, @Part MultipartBody.Part avatar);

    @FormUrlEncoded
    @POST("v4/user/register")
    Observable<UserRegisterPackage> register(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("v4/user/findpwd")
    Observable<UserFindPwdPackage> findPassword(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("v4/user/modifypwd")
    Observable<UserModifyPwdPackage> modifyPassword(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("v4/user/nickname")
    Observable<UserModifyNickNamePackage> modifyNickName(@FieldMap Map<String, String> params);

    /**
     * The response is a plain BaseBean, with no subclass.
     */
    @FormUrlEncoded
    @POST("v4/user/logoff")
    Observable<BaseBean> logOff(@FieldMap Map<String, String> params);
}
