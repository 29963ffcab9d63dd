/*
 * Callback for an action on a custom view, passing the view acted on and its view model.
 */
package cn.com.elrotor.mobile.base.customview;

import android.view.View;

/**
 * 自定义控件的点击等动作回调
 */
public interface IActionListener {
    void onAction(View actionView, BaseViewModel viewModel);
}
