package cn.com.elrotor.mobile.base.model;

/**
 * 带“无需刷新”回调的请求结果回调
 */
public interface NoRefreshCallbackInterface<T> extends BaseCallbackInterface<T> {
    /**
     * 数据没有变化，无需刷新界面
     */
    void onNoRefresh();
}
