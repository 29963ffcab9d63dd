package cn.com.elrotor.mobile.xhnnews.xiangwen.api;

import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.xhnnews.xiangwen.bean.XWAreaPackage;
import cn.com.elrotor.mobile.xhnnews.xiangwen.bean.XWDetailPackage;
import cn.com.elrotor.mobile.xhnnews.xiangwen.bean.XWMainPackage;
import cn.com.elrotor.mobile.xhnnews.xiangwen.bean.XWMyplPackage;
import cn.com.elrotor.mobile.xhnnews.xiangwen.bean.XWMyztPackage;
import cn.com.elrotor.mobile.xhnnews.xiangwen.bean.XWTypePackage;
import cn.com.elrotor.mobile.xhnnews.xiangwen.bean.XWUploadImageBean;
import cn.com.elrotor.mobile.xhnnews.xiangwen.bean.XWZanPackage;
import cn.com.elrotor.mobile.xhnnews.xiangwen.bean.XWlistPackage;

import java.util.Map;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * 湘问（投诉）接口，api.php 按 op 区分
 */
public interface XWApiInterface {

    // 上传图片 op=uppic
    @POST("api.php")
    @Multipart
    Call<XWUploadImageBean> uploadImage(@QueryMap Map<String, String> params, @Part MultipartBody.Part file);

    // 发布投诉/咨询/建议 op=addts
    @POST("api.php")
    @FormUrlEncoded
    Call<BaseBean> publish(@FieldMap Map<String, String> params);

    // 首页列表 op=main
    @POST("api.php")
    @FormUrlEncoded
    Observable<XWMainPackage> getMainList(@FieldMap Map<String, String> params);

    // 列表 op=list（page、cid、area）
    @POST("api.php")
    @FormUrlEncoded
    Observable<XWlistPackage> getList(@FieldMap Map<String, String> params);

    // 分类 op=types
    @POST("api.php")
    @FormUrlEncoded
    Observable<XWTypePackage> getTypes(@FieldMap Map<String, String> params);

    // 地区 op=areas
    @POST("api.php")
    @FormUrlEncoded
    Observable<XWAreaPackage> getAreas(@FieldMap Map<String, String> params);

    // 详情 op=detail（id、isNews）
    @POST("api.php")
    @FormUrlEncoded
    Observable<XWDetailPackage> getDetail(@FieldMap Map<String, String> params);

    // 点赞 op=zan（id、isNews）
    @POST("api.php")
    @FormUrlEncoded
    Observable<XWZanPackage> addZan(@FieldMap Map<String, String> params);

    // 评论 op=addcmt（id、isNews、content、uid）
    @POST("api.php")
    @FormUrlEncoded
    Observable<cn.com.elrotor.composebase.beans.BaseBean> postComment(@FieldMap Map<String, String> params);

    // 我的主题 op=myts（uid、page）
    @POST("api.php")
    @FormUrlEncoded
    Observable<XWMyztPackage> getMyThemes(@FieldMap Map<String, String> params);

    // 我的回复 op=mycmts（uid、page）
    @POST("api.php")
    @FormUrlEncoded
    Observable<XWMyplPackage> getMyReplies(@FieldMap Map<String, String> params);
}
