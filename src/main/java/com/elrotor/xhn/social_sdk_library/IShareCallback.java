/*
 * ShareView passes the clicked item's mark to onItemClick.
 */
package com.elrotor.xhn.social_sdk_library;

/**
 * 分享弹窗条目点击回调
 */
public interface IShareCallback {
    void onItemClick(ShareNewPopupView.ViewClickMark viewClickMark);
}
