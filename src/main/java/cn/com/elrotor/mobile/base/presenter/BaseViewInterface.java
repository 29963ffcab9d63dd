/*
 * Minimal view contract that BasePresenter holds, for showing a dialog by title id and dismissing
 * it.
 */
package cn.com.elrotor.mobile.base.presenter;

/**
 * MVP中View的基础接口
 */
public interface BaseViewInterface {
    void showCustomDialog(int titleId);

    void dismissCustomDialog();
}
