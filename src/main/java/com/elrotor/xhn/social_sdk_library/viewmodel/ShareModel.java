/*
 * Plain data holder for one item of the share popup, bound into a ShareView. It carries the title
 * and icon for display, the target platform, and the mark and callback used when the item is
 * tapped.
 */
package com.elrotor.xhn.social_sdk_library.viewmodel;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

import com.elrotor.xhn.social_sdk_library.IShareCallback;
import com.elrotor.xhn.social_sdk_library.ShareNewPopupView;
import com.elrotor.xhn.social_sdk_library.SharePopupViewInterface;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享弹窗中的一项（分享平台或功能）
 */
public class ShareModel extends BaseViewModel {
    public String title;
    public int imageRes;
    public SHARE_MEDIA shareMedia;
    /**
     * Passed unchanged to shareCallback.onItemClick when the item is clicked.
     */
    public ShareNewPopupView.ViewClickMark viewClickMark;
    public IShareCallback shareCallback;
    //收藏项的宿主，其他项为null
    public SharePopupViewInterface sharePopupViewInterface;

    public ShareModel(String title, int imageRes, SHARE_MEDIA shareMedia, ShareNewPopupView.ViewClickMark viewClickMark, IShareCallback shareCallback) {
        this.title = title;
        this.imageRes = imageRes;
        this.shareMedia = shareMedia;
        this.viewClickMark = viewClickMark;
        this.shareCallback = shareCallback;
    }

    /**
     * Adds the host for the favourite item. Items built with the five-argument constructor keep
     * sharePopupViewInterface null, and ShareView uses that to tell them apart.
     */
    public ShareModel(String title, int imageRes, SHARE_MEDIA shareMedia, ShareNewPopupView.ViewClickMark viewClickMark, IShareCallback shareCallback,
                      SharePopupViewInterface sharePopupViewInterface) {
        this(title, imageRes, shareMedia, viewClickMark, shareCallback);
        this.sharePopupViewInterface = sharePopupViewInterface;
    }
}
