/*
 * Uploads a file plus any number of text form fields as one multipart POST and returns the parsed
 * reply. Each map entry becomes a text part, the file bytes are appended last, and the whole list
 * goes to UploadApiInterface.upload.
 */
package cn.com.elrotor.mobile.qiniu.api;

import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;
import cn.com.elrotor.mobile.qiniu.bean.UploadImageBean;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadApi {
    public static UploadImageBean uploadImage(Map<String, String> nameAndValues, File file) throws IOException {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (String key : nameAndValues.keySet()) {
            MultipartBody.Part part = MultipartBody.Part.createFormData(key, nameAndValues.get(key));
            parts.add(part);
        }
        // The file part is always named filename with file name filename.png, whatever the real
        // file type.
        MultipartBody.Part part = MultipartBody.Part.createFormData(
                "filename",
                "filename.png",
                RequestBody.create(MediaType.parse("application/octet-stream"), CommonTools.readFileContent(file))
        );
        parts.add(part);
        // execute() runs the call synchronously on the calling thread; body() is null when the
        // server answers with a non-success status.
        return ApixhncloudApi.createService(UploadApiInterface.class).upload(parts).execute().body();
    }
}
