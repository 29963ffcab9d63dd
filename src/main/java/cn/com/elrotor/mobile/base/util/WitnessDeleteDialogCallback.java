/*
 * Single-method callback for the click in a delete confirmation dialog.
 */
package cn.com.elrotor.mobile.base.util;

/**
 * 删除确认对话框回调
 */
public interface WitnessDeleteDialogCallback {
    void onClick();
}
