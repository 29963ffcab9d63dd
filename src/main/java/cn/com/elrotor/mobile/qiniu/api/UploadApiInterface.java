/*
 * Declares the multipart POST to the relative path app/safeupload; each element of the list is
 * sent as its own part.
 */
package cn.com.elrotor.mobile.qiniu.api;

import cn.com.elrotor.mobile.qiniu.bean.UploadImageBean;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

interface UploadApiInterface {
    @Multipart
    @POST("app/safeupload")
    Call<UploadImageBean> upload(
            @Part List<MultipartBody.Part> parts
    );
}
