/*
 * Single-method callback a caller implements to be told when a dialog has closed.
 */
package cn.com.elrotor.mobile.common.basicdata.usergrow.utils;

/**
 * 弹窗关闭回调
 */
public interface DialogDismissCallBack {
    void onDismiss();
}
