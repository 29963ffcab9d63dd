/*
 * Uploads a single local file to Qiniu cloud storage and reports success, failure and progress to
 * an UploadCallback. upload first fetches an upload token, object key and host for the file name
 * from the backend, then tryToUpload configures a Qiniu UploadManager and puts the file. One
 * lazily created instance is shared across the app, and resumable-upload progress records are kept
 * under the app's files directory. A cancel callback set through setCancelCallback is picked up by
 * the shared cancellation signal, which the Qiniu SDK polls during a transfer, and is cleared when
 * an upload completes.
 */
package cn.com.elrotor.mobile.xiangwen.qiniuupload;

import android.util.Log;

import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhn.TsApi;
import cn.com.elrotor.mobile.xiangwen.qiniuupload.api.QiNiuConfigBean;
import cn.com.elrotor.mobile.xiangwen.qiniuupload.api.TsApiInterface;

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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class QiNiuUpload {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private volatile static QiNiuUpload instance;
    /**
     * Directory for FileRecorder progress records; each upload builds a recorder under it named
     * after its file.
     */
    private static String uploadDir = BaseApplication.INSTANCE.getFilesDir() + "/xhnxw/uploads/";
    /**
     * Path of the file whose progress was last reported; used only in log messages.
     */
    private String currentFileName;
    private UploadCancelCallback cancelCallback;
    private static final String TAG = "qiniu_upload";
    /**
     * One signal is shared by all uploads: the first poll after a cancel callback is set invokes
     * it, clears the field and returns true so the SDK stops the transfer, and later polls return
     * false.
     */
    UpCancellationSignal cancellationSignal = new UpCancellationSignal() {
        @Override
        public boolean isCancelled() {
            if (cancelCallback != null) {
                Log.d(TAG, "UpCancellationSignal to cancel" + currentFileName);
                cancelCallback.onUploadCancelled();
                cancelCallback = null;
                return true;
            }
            return false;
        }
    };

    private QiNiuUpload() {

    }

    public static QiNiuUpload getInstance() {
        if (instance == null) {
            synchronized (QiNiuUpload.class) {
                if (instance == null) {
                    instance = new QiNiuUpload();
                }
            }
        }
        return instance;
    }

    /**
     * SHA-1 of the content's UTF-8 bytes, used below to name progress record files.
     */
    public static byte[] sha1(String content) throws NoSuchAlgorithmException,
            UnsupportedEncodingException {
        byte[] data = content.getBytes("utf-8");
        MessageDigest md = MessageDigest.getInstance("sha1");
        return md.digest(data);
    }

    /**
     * dataJson is used as the path of the local file to send.
     */
    private void tryToUpload(final String dataJson, final QiNiuConfigBean data, final UploadCallback callback) {
        final String path = dataJson;
        Log.d(TAG, "1.0_tryToUpload dataJson:" + GsonUtils.toJson(dataJson));
        // 设置上传选项。包括文件上传进度等等
        final HashMap<String, String> params = new HashMap<>();
        File file = new File(path);

        Log.d(TAG, "1.1_tryToUpload token:" + data.data);
        Configuration config = null;
        try {
            // The upload host comes from the token response, so the SDK is pinned to that single
            // host for this upload.
            config = new Configuration.Builder()
                    .connectTimeout(10)
                    .responseTimeout(60)
                    .recorder(new FileRecorder(uploadDir + file.getName()),
                            new KeyGenerator() {
                                // The record key combines the upload key, absolute path and
                                // last-modified time, so a changed or moved file gets a different
                                // record; if hashing fails, the current time is used instead,
                                // giving a fresh record each time.
                                public String gen(String key, File file) {
                                    String trueKey = System.currentTimeMillis() + ".progress";
                                    try {
                                        key = key + ":" + file.getAbsolutePath() + ":" + file.lastModified();
                                        trueKey = UrlSafeBase64.encodeToString(sha1(key)) + ".progress";
                                    } catch (NoSuchAlgorithmException e) {
                                        Log.e("QiniuLab", e.getMessage());
                                    } catch (UnsupportedEncodingException e) {
                                        Log.e("QiniuLab", e.getMessage());
                                    }
                                    return trueKey;
                                }
                            })
                    .zone(new FixedZone(new String[]{data.data.upHost}))
                    .build();
        } catch (IOException e) {
            // If the configuration cannot be built, the upload stops here without calling the
            // callback.
            e.printStackTrace();
            Log.d(TAG, "1.1.2_tryToUpload" + e.getMessage());
            return;
        }
        Log.d(TAG, "1.2.1_tryToUpload: usercenterservice get success");
        UploadManager uploadManager = new UploadManager(config, 3);
        // The object key and token both come from the backend response fetched in upload.
        uploadManager.put(new File(dataJson), data.data.key, data.data.token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info.isOK()) {
                            Log.d(TAG, "1.4_tryToUpload: uploadSuccess:" + key + ",\r\n " + info + ",\r\n " + response);
                            if (response != null) {
                                try {
                                    // Success needs a JSON body with a filepath field; if the body
                                    // is null or lacks that field, neither onSuccess nor onFail is
                                    // called.
                                    callback.onSuccess(response.getString("filepath"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            Log.e(TAG, "1.4_tryToUpload: uploadFail:" + key + ",\r\n " + info + ",\r\n " + response);
                            callback.onFail(info.error);
                        }
                        // Clearing the cancel callback after completion keeps an old cancel from
                        // stopping the next file's upload.
                        cancelCallback = null;
                    }
                }, new UploadOptions(params, null, true,
                        new UpProgressHandler() {
                            // Last reported percentage as text with two decimals; progress is
                            // forwarded only when the text changes, so 0.12341 and 0.12344 both
                            // give 12.34% and the second is dropped.
                            private String lastPercent;

                            public void progress(String key, final double percent) {
                                currentFileName = path;
                                Log.d(TAG, "1.3_tryToUpload: percent:" + String.format("%.2f", percent) + " mCurrentUploadFileName:" + currentFileName);
                                String percent_str = String.format("%.2f", percent * 100) + "%";
                                if (!percent_str.equalsIgnoreCase(lastPercent)) {
                                    // Callers receive the percent scaled to the range 0 to 100.
                                    if (callback != null) callback.onProgress(100.0f * percent);
                                    lastPercent = percent_str;
                                }
                            }
                        }, cancellationSignal
                )
        );
    }

    public void setCancelCallback(UploadCancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    /**
     * synchronized covers only issuing the token request; the request and the upload finish
     * asynchronously, so calls made close together can overlap.
     */
    public synchronized void upload(String dataJson, final UploadCallback callback) {
        Log.d(TAG, "0_onChanged: Database notify change. UploadSize: dataJson:" + dataJson);
        Log.d(TAG, "0.1_onChanged: start to get upload token");
        //取得上传令牌
        TsApi.getService(TsApiInterface.class).fetchOssToken(new File(dataJson).getName())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(null,
                        new MvvmNetworkObserver<QiNiuConfigBean>() {
                            @Override
                            public void onSuccess(QiNiuConfigBean data, boolean fromCache) {
                                Log.d(TAG, "0.2_onChanged: token return successfully");
                                // A null response or null data skips the upload without calling
                                // the callback.
                                if (data != null) {
                                    if (data.data != null) {
                                        tryToUpload(dataJson, data, callback);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(ResponseThrowable e) {
                                Log.e(TAG, "0.3_onChanged: get token failed. dataJson:" + e.getMessage());
                                if (callback != null) callback.onFail(e.getMessage());

                            }
                        }));

    }
}
