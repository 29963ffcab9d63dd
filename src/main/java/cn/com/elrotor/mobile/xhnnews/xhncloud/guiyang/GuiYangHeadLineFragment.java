/*
 * Shows a web page, whose address comes from the fragment's "url" argument, in an X5 web view
 * inside a pull-to-refresh layout. onCreateView builds the view only once. It runs
 * initRefreshLayout, initWebView and then loadInitialUrl, so the clients and JS bridges are in
 * place before the first load. The page can report a pager's bounds through the "jsCallback"
 * bridge, which are stored as a PagerDesc. For one app id, a touch listener tests each press
 * against those bounds and posts WebNoScrollEvent on RxBus. Finishing a page hides loading and
 * ends any refresh, and a load error shows the error view.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.guiyang;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.fragment.BaseFragment;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.rxbusevent.WebNoScrollEvent;
import cn.com.elrotor.mobile.common.x5webview.X5WebView;
import cn.com.elrotor.mobile.xhnnews.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebView;
import com.elrotor.xhn.social_sdk_library.JSObject;

public class GuiYangHeadLineFragment extends BaseFragment {
    private X5WebView webView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Set once in loadInitialUrl and reused by both pull-to-refresh and the tips retry, so they
     * always reload the first address.
     */
    private String url;
    private JSObject jsObject;
    /**
     * Stays null until the page calls getH5ViewPagerInfo; until then, presses post no
     * WebNoScrollEvent.
     */
    private PagerDesc pagerDesc;
    /**
     * Pixel height subtracted from the raw touch Y before it is compared with the pager bounds.
     */
    private int topOffset;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // contentView is kept across view recreations, so the inflate and all init steps run only
        // the first time.
        if (null == contentView) {
            contentView = inflater.inflate(R.layout.guiyang_fragment_web_page, container, false);
            refreshLayout = contentView.findViewById(R.id.web_page_smartLayout);
            webView = contentView.findViewById(R.id.webView);
            topOffset = mContext.getResources().getDimensionPixelOffset(R.dimen.x73);
            initRefreshLayout();
            initWebView();
            loadInitialUrl();
        }

        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (null != webView) {
            webView.destroy();
            webView = null;
        }
    }

    private void loadInitialUrl() {
        Bundle bundle = getArguments();
        // A missing "url" gives an empty string, which skips the first load below.
        url = bundle.getString("url", "");

        // The tips view's retry reloads the same url, not the page the user navigated to.
        initTips(webView, new DefaultTipsHelper.RefreshListener() {
            @Override
            public void callRefresh() {
                webView.loadUrl(url);
            }
        });

        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
            // Loading is shown only when a load actually starts; onPageFinished hides it.
            showLoading(true);
        }
    }

    private void initRefreshLayout() {
        refreshLayout.setBackgroundColor(mContext.getResources().getColor(R.color.refresh_bg_color));
        // Only pull-down refresh is used; pulling it reloads the stored url, and onPageFinished
        // ends the refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                webView.loadUrl(url);
            }
        });
    }


    @SuppressLint("ClickableViewAccessibility")
    private void initWebView() {
        jsObject = new JSObject(webView);
        // The page reaches the JSObject under the name "vmobile".
        webView.addJavascriptInterface(jsObject, "vmobile");
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void getH5ViewPagerInfo(int left, int top, int width, int height) {
                pagerDesc = new PagerDesc(top, left, left + width, top + height);
            }
        }, "jsCallback");
        webView.requestFocus();
        webView.requestFocusFromTouch();
        webView.setWebViewClient(new X5WebView.MyWebViewClient(webView) {

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                hideLoading();
                // finishRefresh is called only when a pull started this load, so an ordinary page
                // load leaves the layout alone.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onReceivedError(WebView view, int i, String s, String s1) {
                super.onReceivedError(view, i, s, s1);
                // The error view shows the description string passed to onReceivedError.
                showError(true, s);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                return super.shouldOverrideUrlLoading(webView, s);
            }
        });
        // 下载监听
        webView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String s, String s1, String s2,
                                        String s3, long l) {
                MyToast.show(getActivity(), "s: " + s + "s1: " + s1
                        + "s2: " + s2 + "s3: " + s3 + "l: " + l);
                // The download is not fetched in the app; its URL is handed to whatever app
                // handles an ACTION_VIEW intent.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri uri = Uri.parse(s);
                intent.setData(uri);
                startActivity(intent);
            }
        });
        webView.setWebChromeClient(new X5WebView.MyWebChromeClient(webView, false) {
            @Override
            public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
                return super.onJsAlert(null, s, s1, jsResult);
            }

            @Override
            public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
                return super.onJsConfirm(webView, s, s1, jsResult);
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
            }
        });

        //解决滑动冲突问题
        if (mContext.getResources().getString(R.string.appid).equals("7")) {
            // Returns false, so the web view still handles every touch; the listener only posts
            // events.
            webView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {

                    // Puts the raw screen Y into the same frame as the bounds below, which are
                    // offset by the status bar.
                    float y = motionEvent.getRawY() - topOffset;

                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_UP:
                            // Lifting the finger always clears the no-scroll state.
                            RxBus.getDefault().post(new WebNoScrollEvent(false));
                            break;
                        case MotionEvent.ACTION_DOWN:
                            if (null != pagerDesc) {
                                int top = pagerDesc.getTop();
                                int bottom = pagerDesc.getBottom();
                                int pagerH = bottom - pagerDesc.getTop();
                                // top + (bottom - top) equals bottom, so the test range runs from
                                // the pager's top edge to its bottom edge.
                                int realTop = top + pagerH;

                                DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
                                // The page reports bounds in CSS pixels, so they are scaled by
                                // density and shifted by the status bar. E.g. top 100, bottom 300,
                                // density 3, status bar 72 give a range of 372 to 972.
                                int startRealPX = (int) (top * displayMetrics.density) + Tools.getStatusBarHeight(mContext);
                                int endRealPX = (int) (realTop * displayMetrics.density) + Tools.getStatusBarHeight(mContext);

                                // With the example range, rawY 700 and topOffset 200 give y 500,
                                // which is inside the range, so true is posted; a press at either
                                // edge posts false.
                                if (y > startRealPX && y < endRealPX) {
                                    RxBus.getDefault().post(new WebNoScrollEvent(true));
                                } else {
                                    RxBus.getDefault().post(new WebNoScrollEvent(false));
                                }
                            }
                            break;
                    }

                    return false;
                }
            });
        }
    }
}
