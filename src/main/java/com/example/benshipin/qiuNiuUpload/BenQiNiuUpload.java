/*
 * Fetches upload settings (token, key, upload host, and video and image ids) from QiNiuModel, then
 * puts a local file to Qiniu storage with the Qiniu Android SDK and turns the response into a
 * BenVideoData for an UploadCallback. uploadFile and uploadData differ only in which config
 * request they make. Both pass the returned package to tryToUpload, which builds the SDK
 * configuration, the resumable-progress recorder, the custom parameters, the progress throttling
 * and the cancellation hook. One shared instance holds the cancel callback and the cancellation
 * signal, so a cancel set through setCancelCallback applies to whichever upload next polls the
 * signal.
 */
package com.example.benshipin.qiuNiuUpload;

import android.text.TextUtils;
import android.util.Log;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.qiniu.api.QiNiuModel;
import cn.com.elrotor.mobile.qiniu.bean.BenUploadConfigPackage;
import cn.com.elrotor.mobile.xiangwen.qiniuupload.UploadCancelCallback;

import com.example.benshipin.packages.BenVideoData;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.storage.persistent.FileRecorder;
import com.qiniu.android.utils.UrlSafeBase64;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 七牛上传
 */
public class BenQiNiuUpload {

    /**
     * volatile so the double-checked locking in getInstance cannot hand another thread a partly
     * built instance.
     */
    private static volatile BenQiNiuUpload instance;
    private static final String TAG = "qiniu_upload";
    /**
     * Parent directory for the SDK's upload progress records; tryToUpload gives each uploaded file
     * its own subdirectory named after the file.
     */
    private static String uploadDir = BaseApplication.INSTANCE.getFilesDir() + "/xhnxw/uploads/";

    /**
     * Source of the BenUploadConfigPackage used by every upload; its results arrive through
     * BaseCallbackInterface callbacks.
     */
    QiNiuModel model = new QiNiuModel();
    /**
     * Set by setCancelCallback; the cancellation signal consumes and clears it, and each upload
     * completion also clears it.
     */
    private UploadCancelCallback cancelCallback;

    private BenQiNiuUpload() {
    }

    /**
     * DCL单例模式获取实例
     *
     * @return 单例
     */
    public static BenQiNiuUpload getInstance() {
        // The first check skips the lock once the instance exists; the second check inside the
        // lock stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (BenQiNiuUpload.class) {
                if (instance == null) {
                    instance = new BenQiNiuUpload();
                }
            }
        }

        return instance;
    }

    /**
     * Returns the 20-byte SHA-1 digest of the UTF-8 bytes of content; the record-key generator in
     * tryToUpload uses it to name progress files.
     */
    public static byte[] sha1(String content) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        byte[] input = content.getBytes("utf-8");
        MessageDigest mDigest = MessageDigest.getInstance("sha1");
        byte[] result = mDigest.digest(input);
        return result;

    }

    /**
     * Passed to every put, and the SDK polls isCancelled while uploading. It reports cancellation
     * once per setCancelCallback: the first poll that finds a callback notifies it, clears the
     * field and returns true. Later polls return false until a new callback is set.
     */
    UpCancellationSignal cancellationSignal = new UpCancellationSignal() {
        /** isCancelled
         * 上传过程中是否取消
         */
        @Override
        public boolean isCancelled() {
            if (null != cancelCallback) {
                Log.d(TAG, "UpCancellationSignal to cancel" + currentFileName);
                cancelCallback.onUploadCancelled();
                cancelCallback = null;
                return true;

            } else {
                return false;
            }
        }
    };

    /**
     * Last file path reported by a progress event; read only by the cancellation log message.
     */
    private String currentFileName;

    /**
     * 真正去请求 七牛进行上传
     *
     * @param dataJson  要上传的文件路径
     * @param bucp  七牛相关信息
     * @param callback 上传回调
     */
    private void tryToUpload(final String dataJson, final BenUploadConfigPackage bucp, final UploadCallback callback) {
        // Despite its name, dataJson is treated as a local file path; bucp must have non-null
        // data, which both callers check before calling.
        Log.d(TAG, "1.0_tryToUpload dataJson:" + GsonUtils.toJson(dataJson));
        //为文件添加相关参数,有些回调需要使用到
        HashMap<String, String> params = new HashMap<>();
        // The x:pid and x:vid parameters are added only when their ids are non-empty, while
        // x:org_id is always put, even when it is null.
        if(!TextUtils.isEmpty(bucp.getData().getImagesid())){
            params.put("x:pid",bucp.getData().getImagesid());
        }
        if(!TextUtils.isEmpty(bucp.getData().getVideoid())){
            params.put("x:vid",bucp.getData().getVideoid());
        }
        params.put("x:org_id",bucp.getData().getOrg_id());


        // Used here only for its name, which names the record subdirectory; the put below builds
        // its own File from the same path.
        File file = new File(dataJson);
        // Only whether the token is empty is logged, never the token itself.
        Log.d(TAG, "1.1_tryToUpload token:" + (TextUtils.isEmpty(bucp.getData().getUpToken()) ? "empty" : "<hidden>"));
        Configuration config = null;
        try {
            config = new Configuration.Builder()
                    .connectTimeout(10)           // 链接超时
                    .responseTimeout(60)          // 服务器响应超时
                    .recorder(new FileRecorder(uploadDir + file.getName()), new KeyGenerator() {
                        @Override
                        public String gen(String key, File sourceFile) {
                            // Time-based fallback name, kept only if hashing throws; a record
                            // named this way cannot be found again on a retry.
                            String recordKey = System.currentTimeMillis() + ".progress";
                            try {
                                // The record name depends on the upload key, the absolute path and
                                // the modification time. Re-uploading an unchanged file to the
                                // same key therefore finds its earlier record, while an edited
                                // file gets a new record.
                                recordKey = UrlSafeBase64.encodeToString(sha1(key + ":" + sourceFile.getAbsolutePath() + ":" + sourceFile.lastModified())) + ".progress";
                            } catch (NoSuchAlgorithmException e) {
                                Log.e("QiniuLab", e.getMessage());
                            } catch (UnsupportedEncodingException e) {
                                Log.e("QiniuLab", e.getMessage());
                            }
                            return recordKey;
                        }
                    }).zone(new FixedZone(
                            // 自定义上传域名
                            new String[]{
                                    bucp.getData().getUp_url()
                            })).build();
        } catch (IOException e) {
            // FileRecorder construction can throw here. The method then logs and returns, and no
            // UploadCallback method is invoked for this upload.
            e.printStackTrace();
            Log.d(TAG, "1.1.2_tryToUpload" + e.getMessage());
            return;
        }


        Log.d(TAG, "1.2.1_tryToUpload: usercenterservice get success");

        UploadManager uploadManger = new UploadManager(config, 3);
        uploadManger.put(new File(dataJson), bucp.getData().getKey(), bucp.getData().getUpToken(),
                new UpCompletionHandler() {

                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {

                        // The success path needs both an OK status and a non-null body; an OK
                        // response with a null body calls neither onSuccess nor onFailure.
                        if (info.isOK()) {
                            Log.d(TAG, "1.4_tryToUpload: uploadSuccess:" +
                                    key + ",\r\n "
                                    + info + ",\r\n " + res);

                            if (res != null) {
                                try {
                                    //最终的路径取自返回结果中的ext.filepath

                                    BenVideoData bvd = new BenVideoData();
                                    bvd.videoId = bucp.getData().getVideoid();
                                    bvd.imagesid = bucp.getData().getImagesid();
                                    // The response must contain ext.filepath, and the same URL is
                                    // stored as both videoUrl and imageUrl; if the field is
                                    // missing, onFailure receives the JSON error message.
                                    final JSONObject result = res.getJSONObject("ext");
                                    String filepath = result.getString("filepath");

                                    bvd.videoUrl = filepath;
                                    bvd.imageUrl = filepath;
                                    callback.onSuccess(bvd);


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    callback.onFailure(e.getMessage());
                                }
                            }

                        } else {
                            Log.e(TAG, "1.4_tryToUpload: uploadFail:" + key + ",\r\n " + info + ",\r\n " + res);
                            callback.onFailure(info.error);


                        }
                        // Runs after both success and failure unless a callback throws, and drops
                        // any cancel request the signal has not used.
                        cancelCallback = null;
                    }
                }, new UploadOptions(params, null, true,
                        new UpProgressHandler() {

                            // Per-upload memory of the last forwarded percentage string; it starts
                            // null, so the first event always passes the check below.
                            private String lastPercent;

                            @Override
                            public void progress(String key, double percent) {
                                //此次上传的文件是什么
                                currentFileName = dataJson;
                                Log.d(TAG, "1.3_tryToUpload: percent:" + String.format("%.2f", percent) + " mCurrentUploadFileName:" + currentFileName);
                                // Example: percent 0.1234 gives "12.34%", and a later 0.12341
                                // formats the same way and is not forwarded; only changes visible
                                // at two decimals reach the callback.
                                String performancePercent = String.format("%.2f", percent * 100) + "%";

                                if (!performancePercent.equalsIgnoreCase(lastPercent)) {
                                    if (callback != null) {
                                        // Scaled to 0–100, the range documented on
                                        // BenMultiFilesUploadCallback.onProgress.
                                        callback.onProgress(percent * 100);
                                    }
                                    lastPercent = performancePercent;
                                }

                            }
                        }, cancellationSignal));

    }

    public void setCancelCallback(UploadCancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
    }


    /**
     * Requests a config that includes the content type given in builder, then uploads dataJson as
     * a file path. A config failure goes straight to callback.onFailure with the package's
     * message.
     */
    public synchronized void uploadFile(final String dataJson,String builder,final UploadCallback callback){
        Log.d(TAG, "0_onChanged: Database notify change. UploadSize: dataJson:" + dataJson);
        Log.d(TAG, "0.1_onChanged: start to get upload token");

        model.getBenUploadConfigWithExtension("26", builder, new BaseCallbackInterface<BenUploadConfigPackage>() {
            @Override
            public void onSuccess(final BenUploadConfigPackage bucp) {
                Log.d(TAG, "0.2_onChanged: token return successfully");

                // If the package or its data is null, neither an upload nor any callback follows.
                if (bucp != null && bucp.getData() != null) {
                    //token返回成功，开始尝试上传dataJson
                    tryToUpload(dataJson, bucp, callback);
                }
            }

            @Override
            public void onFailure(BenUploadConfigPackage baseRespModel) {
                callback.onFailure(baseRespModel.message);
            }

            @Override
            public void onFinish() {

            }
        });

    }
    /**
     * 上传数据
     *
     * @param dataJson  要上传的数据文件路径
     * @param callback 上传回调
     */
    public synchronized void uploadData(final String dataJson,final UploadCallback callback){
        // Same flow as uploadFile, except the config request carries no content type.
        Log.d(TAG, "0_onChanged: Database notify change. UploadSize: dataJson:" + dataJson);
        Log.d(TAG, "0.1_onChanged: start to get upload token");

        model.getBenUploadConfig("26", new BaseCallbackInterface<BenUploadConfigPackage>() {
            @Override
            public void onSuccess(final BenUploadConfigPackage bucp) {
                Log.d(TAG, "0.2_onChanged: token return successfully");

                if (bucp != null && bucp.getData() != null) {
                    //token返回成功，开始尝试上传dataJson
                    tryToUpload(dataJson, bucp, callback);
                }
            }

            @Override
            public void onFailure(BenUploadConfigPackage baseRespModel) {
                callback.onFailure(baseRespModel.message);
            }

            @Override
            public void onFinish() {

            }
        });

    }

}
