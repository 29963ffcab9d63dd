/*
 * Comment, reply, like and detail calls for a single witness, all sent to wxhnpush.php. Each call
 * builds its map through params(action, id), which adds action and id to CgiApi.getParams, then
 * adds its own fields. Reads use the GET methods of the nested interface and writes use form POST.
 * The caller's observer is attached through BaseNetworkApi.applySchedulers, and nothing is
 * returned.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail.api;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.xhn.CgiApi;
import cn.com.elrotor.mobile.xhnmedia.witness.detail.bean.WitnessCommentPackage;
import cn.com.elrotor.mobile.xhnmedia.witness.detail.bean.WitnessReplyPackage;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 见证详情：评论、回复
 */
public class WitnessDetailApi {

    /**
     * Package-private service that CgiApi.getService turns into a Retrofit implementation.
     */
    interface WitnessDetailApiInterface {
        @GET("wxhnpush.php")
        Observable<BaseBean> get(@QueryMap Map<String, String> params);

        @GET("wxhnpush.php")
        Observable<WitnessCommentPackage> getComments(@QueryMap Map<String, String> params);

        @GET("wxhnpush.php")
        Observable<WitnessReplyPackage> getReplies(@QueryMap Map<String, String> params);

        @FormUrlEncoded
        @POST("wxhnpush.php")
        Observable<BaseBean> post(@FieldMap Map<String, String> params);
    }

    private static WitnessDetailApiInterface service() {
        return CgiApi.getService(WitnessDetailApiInterface.class);
    }

    private static Map<String, String> params(String action, String id) {
        Map<String, String> params = CgiApi.getParams();
        params.put("action", action);
        // Every request carries id; the action decides which record it refers to.
        params.put("id", id);
        return params;
    }

    // 发表评论
    public static void postComment(String id, String content, Observer<BaseBean> observer) {
        Map<String, String> params = params("add_witness_comment", id);
        params.put("content", content);
        service().post(params).compose(BaseNetworkApi.applySchedulers(observer));
    }

    // 回复评论
    public static void postReply(String id, String cid, String content, Observer<BaseBean> observer) {
        // Uses the same action as postComment; the only difference is cid, which names the comment
        // being answered.
        Map<String, String> params = params("add_witness_comment", id);
        params.put("cid", cid);
        params.put("content", content);
        service().post(params).compose(BaseNetworkApi.applySchedulers(observer));
    }

    // 删除我的评论
    public static void deleteComment(String id, String commentID, Observer<BaseBean> observer) {
        Map<String, String> params = params("del_witness_comment", id);
        // The comment to delete is sent under cid, next to the witness id.
        params.put("cid", commentID);
        service().post(params).compose(BaseNetworkApi.applySchedulers(observer));
    }

    // 点赞
    public static void zan(String id, Observer<BaseBean> observer) {
        // A like sends only action and id.
        service().post(params("zan_witness", id)).compose(BaseNetworkApi.applySchedulers(observer));
    }

    // 见证详情（新湖南）
    public static void getWitnessDetail(String id, Observer<BaseBean> observer) {
        // The response is parsed as a plain BaseBean, so no typed detail payload comes back here.
        service().get(params("get_witness_detail", id)).compose(BaseNetworkApi.applySchedulers(observer));
    }

    // 见证详情（云平台）
    public static void getWitnessDetailCompat(String id, Observer<BaseBean> observer) {
        Map<String, String> params = params("get_witness_detail", id);
        // compat set to "1" is the only difference from getWitnessDetail.
        params.put("compat", "1");
        service().get(params).compose(BaseNetworkApi.applySchedulers(observer));
    }

    // 评论列表
    public static void getComments(String id, int page, Observer<WitnessCommentPackage> observer) {
        Map<String, String> params = params("get_witness_comments", id);
        // page goes out as a decimal string; the result is parsed into WitnessCommentPackage.
        params.put("page", String.valueOf(page));
        service().getComments(params).compose(BaseNetworkApi.applySchedulers(observer));
    }

    // 某条评论的回复
    public static void getReplies(String id, int page, Observer<WitnessReplyPackage> observer) {
        Map<String, String> params = params("get_witness_replies", id);
        params.put("page", String.valueOf(page));
        // Replies come back in WitnessReplyPackage, which reuses the comment shape.
        service().getReplies(params).compose(BaseNetworkApi.applySchedulers(observer));
    }
}
