/*
 * Retrofit declaration of the question service endpoints. Each method posts its map as
 * form-encoded fields to a path relative to the Retrofit base URL, and emits the parsed reply
 * through an RxJava Observable. Several paths share a reply type: latest, search, complaints and
 * messages all parse as XiangWenComplainBean, and types, areas and brief all parse as
 * XiangWenTypeBean. Callers therefore read the same list shape from each group.
 */
package cn.com.elrotor.mobile.xiangwen.api;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenComplainBean;
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenComplaintDetailBean;
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenHomeBean;
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenJingXuanBean;
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenReporterActionBean;
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenTypeBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 湘问接口（TsApi）
 */
public interface XiangWenApiInterface {

    @POST("xw/index/home")
    @FormUrlEncoded
    Observable<XiangWenHomeBean> getHome(@FieldMap Map<String, String> params);

    /**
     * The reply extends the complaint list reply with summary and topic fields.
     */
    @POST("xw/index/jingxuan")
    @FormUrlEncoded
    Observable<XiangWenJingXuanBean> getJingXuan(@FieldMap Map<String, String> params);

    @POST("xw/index/latest")
    @FormUrlEncoded
    Observable<XiangWenComplainBean> getLatestFeedback(@FieldMap Map<String, String> params);

    @POST("xw/index/reporter")
    @FormUrlEncoded
    Observable<XiangWenReporterActionBean> getReporterActions(@FieldMap Map<String, String> params);

    @POST("xw/index/search")
    @FormUrlEncoded
    Observable<XiangWenComplainBean> search(@FieldMap Map<String, String> params);

    @POST("xw/index/complaints")
    @FormUrlEncoded
    Observable<XiangWenComplainBean> getComplaints(@FieldMap Map<String, String> params);

    @POST("xw/index/messages")
    @FormUrlEncoded
    Observable<XiangWenComplainBean> getMyMessages(@FieldMap Map<String, String> params);

    @POST("xw/index/detail")
    @FormUrlEncoded
    Observable<XiangWenComplaintDetailBean> getDetail(@FieldMap Map<String, String> params);

    @POST("xw/index/types")
    @FormUrlEncoded
    Observable<XiangWenTypeBean> getTypes(@FieldMap Map<String, String> params);

    @POST("xw/index/areas")
    @FormUrlEncoded
    Observable<XiangWenTypeBean> getAreas(@FieldMap Map<String, String> params);

    /**
     * Shares the type reply shape, so a caller reads the per-type count from the same entries used
     * for types and areas.
     */
    @POST("xw/index/brief")
    @FormUrlEncoded
    Observable<XiangWenTypeBean> getBrief(@FieldMap Map<String, String> params);

    /**
     * Only the base bean is parsed, so a caller can read nothing but the common result fields.
     */
    @POST("xw/index/addComplaint")
    @FormUrlEncoded
    Observable<BaseBean> addComplaint(@FieldMap Map<String, String> params);
}
