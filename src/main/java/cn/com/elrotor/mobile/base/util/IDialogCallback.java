/*
 * Single-method callback receiving the clicked option's position.
 */
package cn.com.elrotor.mobile.base.util;

/**
 * 选项对话框点击回调
 */
public interface IDialogCallback {
    void onItemClick(int position);
}
