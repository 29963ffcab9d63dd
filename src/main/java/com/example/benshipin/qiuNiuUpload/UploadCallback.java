package com.example.benshipin.qiuNiuUpload;

import com.example.benshipin.packages.BenVideoData;

/**
 * mode is reported as currentPosition in onProgress: 0 or 1 for single uploads, the list index for
 * list uploads. percent is on a 0 to 100 scale.
 */
public abstract class UploadCallback {
    protected int mode;
    public UploadCallback(int mode) {
        this.mode = mode;
    }

    /**
     * 上传成功回调
     *
     * @param bvd 对象
     */
    protected abstract void onSuccess(BenVideoData bvd);

    /**
     * 上传失败回调
     *
     * @param msg 信息
     */
    protected abstract void onFailure(String msg);

    /**
     * 进度回调
     *
     * @param percent 百分比
     */
    protected abstract void onProgress(double percent);
}
