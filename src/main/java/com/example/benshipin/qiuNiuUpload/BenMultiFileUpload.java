/*
 * Uploads a data file (dataJson), a single file (filePath) or a list of picked files through the
 * BenQiNiuUpload singleton, and reports progress, collected BenVideoData results and failures to
 * one BenMultiFilesUploadCallback. start picks the mode. In list mode the files go through an
 * RxJava Flowable on the IO scheduler into a FileSubscriber, which uploads one file at a time and
 * asks for the next only after each success (see FileUploadCallback). The two single-item modes
 * wrap their video in a Result as soon as their one upload succeeds.
 */
package com.example.benshipin.qiuNiuUpload;

import android.text.TextUtils;
import android.util.Log;

import cn.com.elrotor.mobile.base.util.MediaFileUtil;
import cn.com.elrotor.mobile.xiangwen.qiniuupload.UploadCancelCallback;

import com.ess.filepicker.model.EssFile;
import com.example.benshipin.packages.BenVideoData;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BenMultiFileUpload {

    private static final String TAG = "BenMultiFileUpload";
    /**
     * 要上传的文件列表
     */
    protected List<EssFile> files = new ArrayList<>();
    /**
     * Receives every progress, success and failure report; FileSubscriber and FileUploadCallback
     * reach it through their upload reference.
     */
    protected BenMultiFilesUploadCallback callback;
    /**
     * When set, each successful upload notifies it and then throws, which in list mode stops the
     * next file from being requested.
     */
    protected UploadCancelCallback cancelCallback;
    /**
     * 要上传的单个文件路径
     */
    protected String filePath;
    /**
     * 上传的DataJson
     */
    protected String dataJson;

    /**
     * Built with this instance during field initialisation, so one Result collects the videos of
     * the whole list.
     */
    FlowableSubscriber<EssFile> subscriber = new FileSubscriber(this);

    public BenMultiFileUpload(List<EssFile> files, BenMultiFilesUploadCallback callback) {
        this.files = files;
        this.callback = callback;

    }

    /**
     * The mode depends on which field is non-empty, checked in this order: dataJson wins over
     * filePath. The files list is used only when both are null or empty; for example, the list
     * constructor leaves both null, so it goes to the Flowable branch.
     */
    public void start() {
        if (!TextUtils.isEmpty(dataJson)) {
            uploadDataJson();
        } else if (!TextUtils.isEmpty(filePath)) {
            uploadFile();
        } else {
            // fromIterable emits the files in list order, but only as fast as the subscriber
            // requests them; FileSubscriber requests one at start and one more after each success,
            // so only one file is in flight at a time.
            Flowable.fromIterable(files)
                    .subscribeOn(Schedulers.io()) //在子线程处理每个文件
                    .subscribe(subscriber);
        }


    }

    /**
     * Inner (non-static) class, so creating one needs an enclosing instance, as in upload.new
     * Result() in FileSubscriber.
     */
    public class Result {
        public ArrayList<BenVideoData> videos = new ArrayList<>();
    }

    /**
     * 上传结果回调
     */
    public interface BenMultiFilesUploadCallback {
        void onSuccess(Result result);

        void onFailure(String errorMsg);

        /**
         * 回调
         *
         * @param total           要上传的总文件个数
         * @param currentPosition 正在上传第几个文件
         * @param percent         上传百分比 0 ~ 100
         */
        void onProgress(int total, int currentPosition, double percent);
    }

    public BenMultiFileUpload(String dataJson, BenMultiFilesUploadCallback callback) {
        this.dataJson = dataJson;
        this.callback = callback;

    }

    public BenMultiFileUpload(BenMultiFilesUploadCallback callback, String filePath) {
        this.filePath = filePath;
        this.callback = callback;

    }

    /**
     * Sends dataJson, which is used as a local file path, through BenQiNiuUpload.uploadData;
     * progress is reported as total 1 with position equal to mode 0.
     */
    public void uploadDataJson() {
        final Result result = new Result();
        BenQiNiuUpload.getInstance().uploadData(dataJson, new UploadCallback(0) {
            @Override
            protected void onSuccess(BenVideoData bvd) {
                Log.i("MultiFileUpload", "onSuccess");

                if (callback != null) {
                    // The Result holds only this one video, so onSuccess fires once per call.
                    result.videos.add(bvd);
                    if (callback != null) {
                        callback.onSuccess(result);
                    } else {
                        Log.e("MultiFileUpload", "uploadCallBack is null");
                    }
                } else {
                    Log.e("MultiFileUpload", "uploadCallBack is null");
                }

                // Checked only after success has been reported; the exception propagates out of
                // the completion handler in BenQiNiuUpload.tryToUpload, so that handler's clearing
                // of its own cancelCallback is skipped.
                if (null != cancelCallback) {
                    Log.e("MultiFileUpload", "cancelCallback onUploadCancelled");
                    cancelCallback.onUploadCancelled();
                    throw new IllegalArgumentException("Cancel this multiupload.");

                } else {
                    Log.i("MultiFileUpload", "onRequest");

                }
            }

            @Override
            protected void onFailure(String msg) {
                callback.onFailure(msg);
            }

            @Override
            protected void onProgress(double percent) {
                if (callback != null) {
                    callback.onProgress(1, mode, percent);
                    Log.i("MultiFileUpload", "onProgress");
                } else {
                    Log.e("MultiFileUpload", "uploadCallBack is null");
                }
            }

        });

    }

    /**
     * Looks up the content type of filePath and passes it to BenQiNiuUpload.uploadFile, so the
     * config request carries the file's type.
     */
    public void uploadFile() {
        final Result result = new Result();
        String builder = MediaFileUtil.getContentType(filePath);

        BenQiNiuUpload.getInstance().uploadFile(filePath, builder, new UploadCallback(1) {


            @Override
            protected void onSuccess(BenVideoData bvd) {
                Log.i("MultiFileUpload", "onSuccess");

                if (callback != null) {
                    result.videos.add(bvd);
                    if (callback != null) {
                        callback.onSuccess(result);
                    } else {
                        Log.e("MultiFileUpload", "uploadCallBack is null");
                    }
                } else {
                    Log.e("MultiFileUpload", "uploadCallBack is null");
                }

                if (null != cancelCallback) {
                    Log.e("MultiFileUpload", "cancelCallback onUploadCancelled");
                    cancelCallback.onUploadCancelled();
                    throw new IllegalArgumentException("Cancel this multiupload.");

                } else {
                    Log.i("MultiFileUpload", "onRequest");

                }
            }

            @Override
            protected void onFailure(String msg) {
                callback.onFailure(msg);
            }

            @Override
            protected void onProgress(double percent) {
                if (callback != null) {
                    // Unlike uploadDataJson, the total comes from the size of files rather than a
                    // fixed 1; the position is mode 1.
                    callback.onProgress(files.size(), mode, percent);
                    Log.i("MultiFileUpload", "onProgress");
                } else {
                    Log.e("MultiFileUpload", "uploadCallBack is null");
                }
            }

        });

    }

}
