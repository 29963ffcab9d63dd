/*
 * Static helpers around XWApiInterface. uploadImage and publish run blocking Retrofit calls on the
 * caller's thread and return the parsed body. request merges common parameters and passes the
 * chosen Observable through BaseNetworkApi.applySchedulers together with the observer.
 */
package cn.com.elrotor.mobile.xhnnews.xiangwen.api;

import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.network.xhn.TsApi;
import cn.com.elrotor.mobile.xhnnews.xiangwen.bean.XWUploadImageBean;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Observer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 湘问接口（同步调用，在后台线程里用）
 */
public class XWApi {

    private static XWApiInterface service() {
        return TsApi.getService(XWApiInterface.class);
    }

    // 上传一张图片
    public static XWUploadImageBean uploadImage(Map<String, String> params, File file) throws IOException {
        // Sent as image/jpeg whatever the file's real type, under form field "file" with the
        // file's own name.
        RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        // execute blocks the thread. body() is null when the response is not successful, and a
        // network failure propagates as IOException.
        return service().uploadImage(params, part).execute().body();
    }

    // 发布
    public static BaseBean publish(Map<String, String> params) throws IOException {
        return service().publish(params).execute().body();
    }

    /**
     * 异步请求 api.php：op 加上参数，结果在主线程回调
     */
    public static <T> void request(String op, Map<String, String> params, XWRequest<T> request, Observer<T> observer) {
        // Base parameters go in first, then op, uid and device_id, then the caller's params.
        // Because putAll runs last, a caller key such as "uid" overrides the default.
        Map<String, String> all = TsApi.getBaseParams();
        all.put("op", op);
        all.put("uid", SharedPreferencesTools.getUserInfo("uid"));
        all.put("device_id", Tools.getDeviceId());
        all.putAll(params);
        request.call(service(), all).compose(BaseNetworkApi.applySchedulers(observer));
    }

    /**
     * Lets the caller pick which XWApiInterface method to call, while request supplies the merged
     * parameters.
     */
    public interface XWRequest<T> {
        Observable<T> call(XWApiInterface service, Map<String, String> params);
    }
}
