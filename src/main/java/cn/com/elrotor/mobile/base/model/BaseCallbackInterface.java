/*
 * Receives a model request's outcome: success and failure share the type T, and onFinish follows
 * either.
 */
package cn.com.elrotor.mobile.base.model;

/**
 * Model请求结果的回调
 */
public interface BaseCallbackInterface<T> {
    void onSuccess(T successData);

    void onFailure(T failureData);

    /**
     * 请求结束，成功失败都会回调
     */
    void onFinish();
}
