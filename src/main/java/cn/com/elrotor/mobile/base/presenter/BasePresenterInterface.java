package cn.com.elrotor.mobile.base.presenter;

/**
 * MVP中Presenter的基础接口
 */
public interface BasePresenterInterface<V extends BaseViewInterface> {
}
