/*
 * Receives the outcome of one file upload; index holds a position chosen by the caller.
 */
package cn.com.elrotor.mobile.xiangwen.qiniuupload;

public abstract class UploadCallback {
    protected int index;
    public UploadCallback(int index) {
        this.index=index;
    }
    protected abstract void onSuccess(String url);
    protected abstract void onFail(String message);
    protected abstract void onProgress(double percent);
}
