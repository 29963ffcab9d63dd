/*
 * Handles the outcome of one list-mode upload: it adds the video to the shared Result, reports
 * overall success once every file has a video, and otherwise asks the subscription for the next
 * file.
 */
package com.example.benshipin.qiuNiuUpload;

import android.util.Log;

import com.example.benshipin.packages.BenVideoData;

class FileUploadCallback extends UploadCallback {

    private final FileSubscriber subscriber;

    /**
     * mode carries the file's index in the list and is reported as currentPosition in progress
     * events.
     */
    FileUploadCallback(FileSubscriber subScriber, int mode) {
        super(mode);
        this.subscriber = subScriber;
    }

    @Override
    protected void onSuccess(BenVideoData bvd) {
        Log.i("MultiFileUpload", "onSuccess");

        if (subscriber.upload.callback != null) {
            subscriber.result.videos.add(bvd);
            // Example: with three files, the first two successes only request more; the third
            // makes the sizes equal, and onSuccess receives all three videos.
            if (subscriber.result.videos.size() == subscriber.upload.files.size()) {
                if (subscriber.upload.callback != null) {
                    subscriber.upload.callback.onSuccess(subscriber.result);
                } else {
                    Log.e("MultiFileUpload", "uploadCallBack is null");
                }
            }
        } else {
            Log.e("MultiFileUpload", "uploadCallBack is null");
        }

        // Checked after the success bookkeeping; throwing skips the request below, so no further
        // file is emitted.
        if (null != subscriber.upload.cancelCallback) {
            Log.e("MultiFileUpload", "cancelCallback onUploadCancelled");
            subscriber.upload.cancelCallback.onUploadCancelled();
            throw new IllegalArgumentException("Cancel this multiupload.");

        } else {
            //每处理完一个文件，就继续请求下一个。某种意义上，数组在这个结构里面就等效于一个虚拟的迭代器。
            subscriber.subscription.request(1L);
            Log.i("MultiFileUpload", "onRequest");

        }
    }

    @Override
    protected void onFailure(String msg) {
        subscriber.upload.callback.onFailure(msg);
    }

    @Override
    protected void onProgress(double percent) {
        if (subscriber.upload.callback != null) {
            // Example: the second of three files reports total 3 and position 1, since indexes
            // start at 0.
            subscriber.upload.callback.onProgress(subscriber.upload.files.size(), mode, percent);
            Log.i("MultiFileUpload", "onProgress");
        } else {
            Log.e("MultiFileUpload", "uploadCallBack is null");
        }
    }
}
