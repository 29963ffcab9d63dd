/*
 * Retrofit declarations for the four upload-configuration endpoints. Each one is a form-encoded
 * POST whose fields come entirely from the map the caller passes, and each emits one parsed
 * package type.
 */
package cn.com.elrotor.mobile.qiniu.api;

import cn.com.elrotor.mobile.qiniu.bean.BenUploadConfigPackage;
import cn.com.elrotor.mobile.qiniu.bean.PLAudioUploadConfigPackage;
import cn.com.elrotor.mobile.qiniu.bean.PLUploadConfigPackage;
import cn.com.elrotor.mobile.qiniu.bean.S3UploadConfigPackage;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Package-private, so code outside this package reaches these endpoints only through classes here
 * such as QiNiuVideoApi.
 */
interface QiNiuVideoApiInterface {
    @FormUrlEncoded
    @POST("app/qiniu/audioconfig")
    Observable<PLAudioUploadConfigPackage> getAudioUploadConfig(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/qiniu/benconfig")
    Observable<BenUploadConfigPackage> getBenUploadConfig(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/qiniu/plconfig")
    Observable<PLUploadConfigPackage> getPLUploadConfig(@FieldMap Map<String, String> params);

    /**
     * Sits under app/s3 rather than app/qiniu, so it shares only the base URL with the other
     * three.
     */
    @FormUrlEncoded
    @POST("app/s3/uploadconfig")
    Observable<S3UploadConfigPackage> getS3UploadConfig(@FieldMap Map<String, String> params);
}
