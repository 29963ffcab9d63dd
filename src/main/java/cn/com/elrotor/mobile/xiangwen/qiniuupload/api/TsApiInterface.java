/*
 * Declares Retrofit endpoints for getting an upload token and for uploading a file. fetchOssToken
 * sends the file name as a form field. uploadFile sends two multipart parts. Each call returns an
 * Observable that runs the request when it is subscribed.
 */
package cn.com.elrotor.mobile.xiangwen.qiniuupload.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Both paths are relative, so Retrofit resolves them against the base URL it was built with.
 */
public interface TsApiInterface {

    @POST("xw/index/getOssToken")
    @FormUrlEncoded
    Observable<QiNiuConfigBean> fetchOssToken(@Field("fileName") String name);

    /**
     * The multipart body has exactly two parts, named "fileType" and "data", and the caller builds
     * each one as its own RequestBody.
     */
    @POST("material/upload")
    @Multipart
    Observable<UploadCallbackResponse> uploadFile(@Part("fileType") RequestBody fileType,
                                                  @Part("data") RequestBody body);
}
