package cn.com.elrotor.mobile.base.presenter;

import androidx.lifecycle.ViewModel;

/**
 * Presenter基类，持有View，View销毁时解除
 */
public class BasePresenter<V extends BaseViewInterface> extends ViewModel {
    protected V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }
}
