package cn.com.elrotor.mobile.base.modelv2;

/**
 * Mvvm调用网络请求的回调
 */
public interface MvvmNetworkObserver <F>{
    /**
     * 成功接口
     * @param isNeedCache 接口返回的数据是否需要缓存
     */
    void onSuccess(F object, boolean isNeedCache);

    /**
     * 失败接口
     */
    void onFailure(Throwable throwable);

}
