/*
 * Builds action-keyed parameter maps for the witness cgi endpoint and sends them through
 * WitnessApiInterface. Every public call starts from params(action), which takes CgiApi.getParams
 * and sets action, then adds its own fields. List queries go through videoList as GET requests;
 * delete and submit go out as form POSTs. The caller's observer is attached through
 * BaseNetworkApi.applySchedulers, and the methods return nothing.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.api;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.xhn.CgiApi;
import cn.com.elrotor.mobile.xhnmedia.witness.beans.WitnessVideoListBean;

import io.reactivex.Observer;

import java.util.Map;

/**
 * 见证（用户上传短视频）接口
 */
public class WitnessApi {

    private static WitnessApiInterface service() {
        return CgiApi.getService(WitnessApiInterface.class);
    }

    private static void videoList(Map<String, String> params, Observer<WitnessVideoListBean> observer) {
        service().getVideoList(params).compose(BaseNetworkApi.applySchedulers(observer));
    }

    private static Map<String, String> params(String action) {
        Map<String, String> params = CgiApi.getParams();
        // put replaces any action key already present in the base map.
        params.put("action", action);
        return params;
    }

    // 我的见证（status: 审核状态）
    public static void getWitnessList(int page, int status, Observer<WitnessVideoListBean> observer) {
        Map<String, String> params = params("get_my_witness");
        // Numbers are sent as decimal strings, so page 2 with status 1 sends "2" and "1".
        params.put("page", String.valueOf(page));
        params.put("status", String.valueOf(status));
        videoList(params, observer);
    }

    // 某条见证所在的视频列表（详情页上下滑动）
    public static void getVideosByWitness(int page, String witnessId, Observer<WitnessVideoListBean> observer) {
        Map<String, String> params = params("get_witness_videos");
        params.put("page", String.valueOf(page));
        params.put("id", witnessId);
        videoList(params, observer);
    }

    // 某用户的见证
    public static void getUserVideos(String uId, int page, String rTime, Observer<WitnessVideoListBean> observer) {
        Map<String, String> params = params("get_user_witness");
        params.put("userid", uId);
        params.put("page", String.valueOf(page));
        // Retrofit rejects a @QueryMap that holds a null value, so uId and rTime need non-null
        // values.
        params.put("rtime", rTime);
        videoList(params, observer);
    }

    // 搜索见证
    public static void searchVideos(String type, String word, int page, Observer<WitnessVideoListBean> observer) {
        Map<String, String> params = params("search_witness");
        params.put("type", type);
        params.put("keyword", word);
        params.put("page", String.valueOf(page));
        videoList(params, observer);
    }

    // 频道下的见证
    public static void getVideosByClass(String classId, String order, int page, String rTime, Observer<WitnessVideoListBean> observer) {
        Map<String, String> params = params("get_class_witness");
        // Same rule for classId, order and rTime, which go into the query map unchanged.
        params.put("classid", classId);
        params.put("order", order);
        params.put("page", String.valueOf(page));
        params.put("rtime", rTime);
        videoList(params, observer);
    }

    // 删除我的见证
    public static void deleteWitness(String id, Observer<BaseBean> observer) {
        Map<String, String> params = params("del_witness");
        params.put("id", id);
        service().post(params).compose(BaseNetworkApi.applySchedulers(observer));
    }

    // 提交见证
    public static void submitWitness(Map<String, String> submitParams, Observer<BaseBean> observer) {
        Map<String, String> params = params("add_witness");
        // putAll runs after action is set, so a key in submitParams with the same name, action
        // included, overrides it.
        params.putAll(submitParams);
        service().post(params).compose(BaseNetworkApi.applySchedulers(observer));
    }
}
