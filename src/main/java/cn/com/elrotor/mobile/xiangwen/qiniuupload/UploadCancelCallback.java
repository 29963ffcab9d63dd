/*
 * Callback run, with no arguments, when an upload is cancelled.
 */
package cn.com.elrotor.mobile.xiangwen.qiniuupload;

public interface UploadCancelCallback {
    void onUploadCancelled();
}
