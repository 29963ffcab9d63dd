/*
 * Fragment showing a header bar above a pull-to-refresh X5 web view that loads a URL taken from
 * its arguments. init builds the header, the web view and the refresh layout before reading the
 * arguments and loading the page. The page-finished callback ends both the loading state and any
 * refresh in progress, while pull-to-refresh and the error-tip retry both reload the same url. The
 * web view is paused and resumed with the fragment's lifecycle and hidden state, and torn down in
 * onDestroy.
 */
package com.elrotor.xhn.social_sdk_library;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.fragment.BaseMvpFragment;
import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.common.actionbar.FragmentHeaderView;
import cn.com.elrotor.mobile.common.actionbar.FragmentHeaderViewModel;
import cn.com.elrotor.mobile.common.x5webview.X5WebView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebView;

/**
 * H5 的框架页面,使用webview显示H5
 */
public class H5MainFragment extends BaseMvpFragment {
    private SmartRefreshLayout refreshLayout;
    private String title;
    private String url;
    private X5WebView webView;
    FragmentHeaderView headerView;

    @Override
    protected int setContentView() {
        return R.layout.fragment_h5_main;
    }

    /**
     * Without arguments, title and url stay null, which loadPageUrl treats as an error.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("title", "");
            url = bundle.getString("url", "");
            // refreshLayout must already be set here, which is why init runs initRefreshLayout
            // before readArguments; the tip's retry action reloads the url.
            initTips(refreshLayout, () -> reload());
        }
    }

    private void initRefreshLayout() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.web_page_smartLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        // Only pull-down refresh is used; the page has no load-more.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
    }

    private void initHeader() {
        FragmentHeaderViewModel headerViewModel = new FragmentHeaderViewModel();
        headerViewModel.isHomePage = false;
        headerViewModel.tabLayoutType = FragmentHeaderViewModel.TabLayoutType.None;
        // Picks one of two action bar config arrays depending on BaseApplication.sIsXinhunan.
        if (BaseApplication.sIsXinhunan) {
            headerViewModel.actionBarParams.configArrayRes = R.array.action_bar_config_for_other_tabs_xhn;
        } else {
            headerViewModel.actionBarParams.configArrayRes = R.array.action_bar_config_for_other_tabs;
        }
        headerViewModel.actionBarParams.title = getArguments().getString("title");
        // The bar background is shown unless the resource flag limits it to the home page.
        headerViewModel.actionBarParams.showBackground = !BaseApplication.INSTANCE.getResources().getBoolean(R.bool.is_only_homepage_show_topbar_bg);
        if (getResources().getBoolean(R.bool.is_show_other_topbar_bg)) {
            headerViewModel.actionBarParams.backgroundRes = R.drawable.other_topbar_bg;
        }
        headerView = new FragmentHeaderView(getContext(), headerViewModel);
        LinearLayout rootView = (LinearLayout) contentView.findViewById(R.id.rootview);
        // Inserted at index 0 so the header sits above the rest of rootview's children.
        rootView.addView(headerView, 0);
    }

    private void initWebView() {
        webView = (X5WebView) findViewById(R.id.webView);
        JSObject jsObject = new JSObject(webView);
        // Page scripts reach the JSObject under the name vmobile.
        webView.addJavascriptInterface(jsObject, "vmobile");
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> onDownloadStart(url, userAgent,
                contentDisposition, mimetype, contentLength));
        // Media playback without a user gesture is allowed only when getX5WebViewExtension returns
        // null.
        if (webView.getX5WebViewExtension() == null) {
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        webView.setWebViewClient(new X5WebView.MyWebViewClient(webView) {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                hideLoading();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                showError(true, s);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                return super.shouldOverrideUrlLoading(webView, s);
            }
        });
        initChromeClient(false);
        // The cookie sync manager is created and synced here; onDestroy stops the sync.
        CookieSyncManager.createInstance(getContext());
        CookieSyncManager.getInstance().sync();
    }


    private void reload() {
        loadPageUrl();
    }

    private void onRefresh(RefreshLayout layout) {
        reload();
    }

    /**
     * Hands the download URL to any app that can view it; if none exists, the
     * ActivityNotFoundException is caught and only logged.
     */
    private void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Intent download = new Intent();
        download.setAction(Intent.ACTION_VIEW);
        download.setData(Uri.parse(url));
        try {
            startActivity(download);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty or null url shows the error state instead of loading.
     */
    private void loadPageUrl() {
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else {
            showError(true);
        }
    }

    private void initChromeClient(boolean forbiddenTitleSync) {
        webView.setWebChromeClient(new X5WebView.MyWebChromeClient(webView, forbiddenTitleSync) {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
                // A detached fragment has no context, so the request is denied at once.
                Context context = getContext();
                if (context == null) {
                    callback.invoke(origin, false, false);
                    return;
                }
                // Allow, deny and cancel each answer the callback, always with retain false, so
                // the choice is not remembered for the origin.
                new AlertDialog.Builder(context)
                        .setMessage(origin + " 请求获取您的位置信息")
                        .setPositiveButton("允许", (dialog, which) -> callback.invoke(origin, true, false))
                        .setNegativeButton("拒绝", (dialog, which) -> callback.invoke(origin, false, false))
                        .setOnCancelListener(dialog -> callback.invoke(origin, false, false))
                        .show();
            }

            @Override
            public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
                // Confirm dialogs whose message contains 安装最新 are cancelled without being shown;
                // all others get the base handling.
                if (s1.contains("安装最新")) {
                    jsResult.cancel();
                    return true;
                }
                return super.onJsConfirm(webView, s, s1, jsResult);
            }
        });
    }

    @Override
    public void init() {
        initHeader();
        initWebView();
        initRefreshLayout();
        readArguments();
        showLoading(true);
        loadPageUrl();
    }

    @Override
    public void onDestroy() {
        // Loading is stopped and the client detached before destroy, then the field is cleared.
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViewsInLayout();
            webView.removeAllViews();
            webView.setWebViewClient(null);
            // Wrapped so an exception from the cookie manager cannot keep the web view from being
            // destroyed.
            try {
                CookieSyncManager.getInstance().stopSync();
            } catch (Exception e) {
                e.printStackTrace();
            }
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
        unBindRxBus();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Logcat.D("H5MainFragment", "onHiddenChanged-------" + title + "---------" + hidden);
        if (hidden){
            onPause();
        }else{
            onResume();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        Logcat.D("H5MainFragment", "onPause-------"+title);
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        Logcat.D("H5MainFragment", "onResume-------"+title);
        webView.onResume();
        super.onResume();
    }


}
