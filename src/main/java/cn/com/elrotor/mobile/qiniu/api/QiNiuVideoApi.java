/*
 * Static entry points that fetch upload credentials and settings for audio, short video, the Ben
 * video flow and S3. Each method starts from the shared map returned by ApixhncloudApi.getParams()
 * and adds its own form fields. It then applies BaseNetworkApi.applySchedulers(observer) to the
 * request through compose. The methods return nothing and discard the result of compose, so only
 * the observer passed in can receive the parsed package.
 */
package cn.com.elrotor.mobile.qiniu.api;

import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;
import cn.com.elrotor.mobile.qiniu.bean.BenUploadConfigPackage;
import cn.com.elrotor.mobile.qiniu.bean.PLAudioUploadConfigPackage;
import cn.com.elrotor.mobile.qiniu.bean.PLUploadConfigPackage;
import cn.com.elrotor.mobile.qiniu.bean.S3UploadConfigPackage;

import io.reactivex.Observer;

import java.util.Map;

/**
 * 七牛 / S3 上传凭证接口（云平台）
 */
public class QiNiuVideoApi {

    /**
     * The Retrofit interface is looked up through ApixhncloudApi.getService on every call rather
     * than kept in a field.
     */
    private static QiNiuVideoApiInterface service() {
        return ApixhncloudApi.getService(QiNiuVideoApiInterface.class);
    }

    // 音频上传凭证
    public static void getAudioUploadConfig(Observer<PLAudioUploadConfigPackage> observer) {
        service().getAudioUploadConfig(ApixhncloudApi.getParams()).compose(BaseNetworkApi.applySchedulers(observer));
    }

    // 奔视频上传凭证
    public static void getBenUploadConfig(String activeId, Observer<BenUploadConfigPackage> observer) {
        Map<String, String> params = ApixhncloudApi.getParams();
        params.put("active_id", activeId);
        service().getBenUploadConfig(params).compose(BaseNetworkApi.applySchedulers(observer));
    }

    // 奔视频上传凭证（带文件类型）
    public static void getBenUploadConfigWithExtension(String activeId, String extension, Observer<BenUploadConfigPackage> observer) {
        // Same endpoint and response type as getBenUploadConfig. The only difference is the extra
        // extension form field.
        Map<String, String> params = ApixhncloudApi.getParams();
        params.put("active_id", activeId);
        params.put("extension", extension);
        service().getBenUploadConfig(params).compose(BaseNetworkApi.applySchedulers(observer));
    }

    // 短视频上传凭证
    public static void getPLUploadConfig(Observer<PLUploadConfigPackage> observer) {
        service().getPLUploadConfig(ApixhncloudApi.getParams()).compose(BaseNetworkApi.applySchedulers(observer));
    }

    // S3 上传配置
    public static void getS3UploadConfig(Observer<S3UploadConfigPackage> observer) {
        service().getS3UploadConfig(ApixhncloudApi.getParams()).compose(BaseNetworkApi.applySchedulers(observer));
    }
}
