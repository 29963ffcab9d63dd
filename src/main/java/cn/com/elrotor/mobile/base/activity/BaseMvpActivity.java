/*
 * Base activity for MVP screens: a subclass overrides createPresenter. onCreate attaches that
 * presenter only when the activity also implements BaseViewInterface, and onDestroy detaches it
 * before the superclass teardown.
 */
package cn.com.elrotor.mobile.base.activity;

import android.os.Bundle;

import cn.com.elrotor.mobile.base.presenter.BasePresenter;
import cn.com.elrotor.mobile.base.presenter.BaseViewInterface;

/**
 * MVP的Activity基类：创建Presenter并与自身绑定
 */
public class BaseMvpActivity<P extends BasePresenter> extends BaseSlideBackActivity {
    protected P presenter;

    /**
     * The default returns null, so without an override presenter stays null and both attach and
     * detach are skipped.
     */
    protected P createPresenter() {
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (presenter != null && this instanceof BaseViewInterface) {
            presenter.attachView((BaseViewInterface) this);
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
