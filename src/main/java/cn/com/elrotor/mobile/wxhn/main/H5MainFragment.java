/*
 * Tab page that shows a header bar above a pull-to-refresh X5 web view, which loads a URL passed
 * in the fragment arguments. init builds the header, web view and refresh layout, reads the
 * arguments and starts the first load. loadPageUrl serves the first load, pull-to-refresh and the
 * tips retry alike, and shows the error state when no URL is set. The web view client clears the
 * loading and refresh indicators when a page finishes and shows the error tip on failure. Hide and
 * show changes are forwarded to onPause and onResume so a hidden tab's web view is paused. Two
 * static helpers fill an ImageView with the user's photo or a banner depending on login state.
 */
package cn.com.elrotor.mobile.wxhn.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.fragment.BaseMvpFragment;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.base.util.CommonTools;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.common.actionbar.FragmentHeaderView;
import cn.com.elrotor.mobile.common.actionbar.FragmentHeaderViewModel;
import cn.com.elrotor.mobile.common.x5webview.X5WebView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebView;
import com.elrotor.xhn.social_sdk_library.JSObject;

/**
 * H5页面，不属于详情页面，是各个tab切换的页面
 */
public class H5MainFragment extends BaseMvpFragment {
    private X5WebView webView;
    /**
     * Set only in readArguments; stays null without a bundle, which loadPageUrl and isPageOrigin
     * treat the same as empty.
     */
    private String url;
    private FragmentHeaderView headerView;
    private SmartRefreshLayout refreshLayout;
    private String title;
    private int type;

    @Override
    protected int setContentView() {
        return com.evnedor.wxhn.activity.R.layout.fragment_h5_main;
    }

    @Override
    public void init() {
        initHeaderView();
        initWebView();
        initRefreshLayout();
        // Must come after initRefreshLayout because initTips attaches to refreshLayout, and before
        // loadPageUrl, which needs url.
        readArguments();
        showLoading(true);
        loadPageUrl();
    }

    private void initRefreshLayout() {
        refreshLayout = contentView.findViewById(R.id.web_page_smartLayout);
        // Only pull-down is enabled, and it reloads the whole URL rather than paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                loadPageUrl();
            }
        });
    }

    private void initHeaderView() {
        FragmentHeaderViewModel fragmentHeaderViewModel = new FragmentHeaderViewModel();
        fragmentHeaderViewModel.isHomepage = false;
        fragmentHeaderViewModel.tabLayoutType = FragmentHeaderViewModel.TabLayoutType.None;
        fragmentHeaderViewModel.actionBarParams.configArrayRes = R.array.action_bar_config_for_other_tabs;
        fragmentHeaderViewModel.actionBarParams.title = getArguments().getString("title");
        // The background shows unless the config limits it to the homepage; the next check may
        // also swap in a tab-specific drawable.
        fragmentHeaderViewModel.actionBarParams.showBackground = !BaseApplication.INSTANCE.getResources().getBoolean(R.bool.is_only_homepage_show_topbar_bg);
        if (getResources().getBoolean(R.bool.is_show_other_topbar_bg)) {
            fragmentHeaderViewModel.actionBarParams.backgroundRes = R.drawable.other_topbar_bg;
        }
        headerView = new FragmentHeaderView(getContext(),fragmentHeaderViewModel);
        //ActionBar 动态添加到xml布局文件里
        LinearLayout rootview = (LinearLayout) contentView.findViewById(R.id.rootview);
        // Index 0 places the header above the existing children of the root layout.
        rootview.addView(headerView, 0);
        // Runs after addView so the header's top_bar view can be found inside contentView.
        ImmersedStatusbarUtils.initAfterSetContentViewForFragment(getActivity(), contentView.findViewById(cn.com.elrotor.mobile.base.R.id.top_bar));
    }

    private JSObject jsObject;

    private void initWebView() {
        webView = (X5WebView) findViewById(com.umeng.R.id.webView);
        jsObject = new JSObject(webView);
        // Page JavaScript reaches jsObject under the global name "vmobile".
        webView.addJavascriptInterface(jsObject, "vmobile");
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            // 指定下载地址
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            // Downloads are not handled in-app; the URL is handed to whatever activity handles
            // ACTION_VIEW for it.
            intent.setData(Uri.parse(url));
            startActivity(intent);
        });
        //视屏播放页面的时候使用
        if (webView.getX5WebViewExtension() == null) {//系统自带内核
            // A null X5 extension means the system WebView core is in use, and there media may
            // start without a user gesture.
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        webView.setWebViewClient(new X5WebView.MyWebViewClient(webView) {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                hideLoading();
                // Stops the pull-to-refresh animation for both refresh loads and the first load.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                // The error description string from the web view is passed to the error view.
                showError(true, s);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        initWebChromeClient(false);
        CookieSyncManager.createInstance(getContext());
        CookieSyncManager.getInstance().sync();
    }

    private void loadPageUrl() {
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else {
            showError(true);
        }
    }

    private void initWebChromeClient(boolean isDebug) {
        WebView.setWebContentsDebuggingEnabled(isDebug);
        webView.setWebChromeClient(new X5WebView.MyWebChromeClient(webView, isDebug) {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
                // Geolocation is granted only for the page's own origin, and the false last
                // argument means the choice is not remembered.
                callback.invoke(origin, isPageOrigin(origin), false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
                // Confirm dialogs whose message contains "安装最新" (install latest) are cancelled
                // without being shown; returning true marks the dialog handled.
                if (s1.contains("安装最新")) {
                    jsResult.cancel();
                    return true;
                }
                return super.onJsConfirm(webView, s, s1, jsResult);
            }
        });
    }

    private boolean isPageOrigin(String origin) {
        if (TextUtils.isEmpty(origin) || TextUtils.isEmpty(url)) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri requested = Uri.parse(origin);
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(requested.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(requested.getHost())
                && page.getPort() == requested.getPort();
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing keys fall back to "" for title and url, and to 0 for type.
            this.title = bundle.getString("title", "");
            this.type = bundle.getInt("type");
            this.url = bundle.getString("url", "");
            // The tips helper's retry reloads the same URL through loadPageUrl.
            initTips(refreshLayout, new DefaultTipsHelper.RefreshListener() {
                @Override
                public void callRefresh() {
                    loadPageUrl();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unBindRxBus();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Logcat.D("H5MainFragment", "onHiddenChanged-------" + title + "---------" + hidden);
        // Fragments hidden by a tab switch get no lifecycle callbacks of their own, so pause and
        // resume are called here to stop or restart the web view.
        if (hidden) {
            onPause();
        } else {
            onResume();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        Logcat.D("H5MainFragment", "onPause-------" + title);
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        Logcat.D("H5MainFragment", "onResume-------" + title);
        webView.onResume();
        super.onResume();
    }

    /**
     * 加载用户头像
     */
    public static void loadUserHead(Context context, ImageView imageView) {
        if (imageView != null) {
            // When the config has no head icon, the ImageView is left untouched.
            if (context.getResources().getBoolean(cn.com.elrotor.mobile.base.R.bool.has_head_icon)) {
                if (SharedPreferencesTools.isLogin(context)) {
                    // Logged in, the stored photo loads with a white border, and the default head
                    // icon serves for both placeholder and error; logged out, only the default
                    // icon is set.
                    CommonTools.loadUserHeadHasBorder(context, SharedPreferencesTools.getUserInfo(context,
                            "photo"), imageView, cn.com.elrotor.mobile.base.R.drawable.ic_icon_user_head, cn.com.elrotor.mobile.base.R.drawable.ic_icon_user_head, Color.parseColor("#ffffff"));
                } else {
                    imageView.setImageResource(cn.com.elrotor.mobile.base.R.drawable.ic_icon_user_head);
                }
            }
        }
    }

    /**
     * 1。未登陆需要显示顶部图片
     * 2。登陆了显示用户头像
     */
    public static void loadUserHeadOrImage(Context context, ImageView imageView, String iconbanner) {
        if (imageView != null) {
            if (context.getResources().getBoolean(cn.com.elrotor.mobile.base.R.bool.has_head_icon)) {
                if (SharedPreferencesTools.isLogin(context)) {
                    // Logged in shows the stored photo; logged out loads iconbanner fit-center
                    // instead of a default icon.
                    CommonTools.loadUserHeadHasBorder(context, SharedPreferencesTools.getUserInfo(context,
                            "photo"), imageView, -1, -1, 0);
                } else {
                    CommonTools.loadImageFitCenter(context, iconbanner, imageView);
                }
            }
        }
    }
}
