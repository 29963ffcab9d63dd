/*
 * Router service that turns a Bundle of share options into a ShareNewPopupView and shows it with
 * XPopup, and forwards deep links and share URIs to SchemeUtil. init must be called before
 * handleDeepLink or parseShareUri, because both use the context it stores.
 */
package com.elrotor.xhn.social_sdk_library;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.com.elrotor.mobile.common.router.umeng.IUmengService;
import cn.com.elrotor.mobile.common.router.umeng.UmengRouter;
import cn.com.elrotor.mobile.common.x5webview.SchemeUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lxj.xpopup.XPopup;

/**
 * 友盟分享服务：按Bundle中的分享数据弹出分享弹窗
 */
@Route(path = UmengRouter.customSharePath)
public class UmengService implements IUmengService {
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public Fragment createShareFragment() {
        return null;
    }

    @Override
    public void openShare(Context context, Bundle bundle) {
        // Missing keys read as false or 0, so an empty Bundle builds the popup with all five flags
        // false and contentType 0. The host is cast from the Serializable stored under
        // "sharePopupViewInterface" and is null when that key is absent.
        ShareNewPopupView popupView = new ShareNewPopupView(context,
                bundle.getBoolean("isShowPoster"),
                bundle.getBoolean("isShowReport"),
                bundle.getBoolean("isShowDislike"),
                bundle.getBoolean("isShowCopyLink"),
                bundle.getBoolean("isShowFontSize"),
                bundle.getInt("contentType"),
                (SharePopupViewInterface) bundle.getSerializable("sharePopupViewInterface"));
        popupView.setPosterShareData(bundle.getString("title"), bundle.getString("content"), bundle.getString("img_url"),
                bundle.getString("poster_url"), bundle.getString("url"));
        // isDestroyOnDismiss(true) lets XPopup release the popup once it closes, so each call to
        // openShare builds a fresh one.
        new XPopup.Builder(context).isDestroyOnDismiss(true).asCustom(popupView).show();
    }

    @Override
    public void handleDeepLink(Uri uri) {
        SchemeUtil.openScheme(context, uri);
    }

    @Override
    public void parseShareUri(Uri uri) {
        SchemeUtil.openUri(context, uri);
    }
}
