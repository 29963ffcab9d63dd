/*
 * An X5 web view used inside the news list that takes the X5 engine's scroll and touch callbacks
 * back into its own methods. This lets it hold a gesture against an ancestor and hand the gesture
 * back at a horizontal edge. initWebView registers this view as the callback client, installs
 * clientExtension when an extension exists, hides the vertical bar and exposes a JSObject to pages
 * under the name vmobile. Most overrides pass straight to the matching super_ method.
 */
package com.evnedor.wxhn.newslist.home.views.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.com.elrotor.mobile.common.x5webview.X5WebView;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewClientExtension;
import com.tencent.smtt.export.external.extension.proxy.ProxyWebViewClientExtension;
import com.tencent.smtt.sdk.WebViewCallbackClient;
import com.elrotor.xhn.social_sdk_library.JSObject;

public class NewsListWebview extends X5WebView implements WebViewCallbackClient {

    public NewsListWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView();
    }
    public NewsListWebview(Context context) {
        super(context);
        initWebView();
    }

    @Override
    public void invalidate() {
        // 有意留空,不触发重绘
    }

    private void initWebView(){
        setWebViewCallbackClient(this);
        // When getX5WebViewExtension returns null, the extension forwarding is skipped and only
        // the callback client is registered.
        if (getX5WebViewExtension() != null) {
            getX5WebViewExtension().setWebViewClientExtension(clientExtension);
        }
        setVerticalScrollBarEnabled(false);
        // Over-scroll effects show only when the page content can actually scroll.
        setOverScrollMode(OVER_SCROLL_IF_CONTENT_SCROLLS);
        //添加全局js接口
        addJavascriptInterface(new JSObject(this), "vmobile");
    }

    /**
     * This is a field initializer, so it is already set before the constructor body calls
     * initWebView. Each override forwards to the same-named method of this view with the webview
     * argument added.
     */
    private IX5WebViewClientExtension clientExtension = new ProxyWebViewClientExtension() {

        @Override
        public void computeScroll(View webview) {
            NewsListWebview.this.computeScroll(webview);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent e, View webview) {
            return NewsListWebview.this.dispatchTouchEvent(e, webview);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent arg0,
                                             View arg1) {
            return NewsListWebview.this.onInterceptTouchEvent(arg0, arg1);
        }

        @Override
        public void onOverScrolled(int scrollX, int scrollY,
                                   boolean clampedX, boolean clampedY, View webview) {
            NewsListWebview.this.onOverScrolled(scrollX, scrollY, clampedX,
                    clampedY, webview);
        }

        @Override
        public void onScrollChanged(int arg0, int arg1, int arg2, int arg3,
                                       View arg4) {
            NewsListWebview.this.onScrollChanged(arg0, arg1, arg2, arg3, arg4);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event,
                                    View webview) {
            return NewsListWebview.this.onTouchEvent(event, webview);
        }

        @Override
        public boolean overScrollBy(int x, int y, int y1, int y2, int y3, int y4, int y5, int y6, boolean f, View view) {
            return NewsListWebview.this.overScrollBy(x, y, y1, y2, y3, y4, y5, y6, f, view);
        }
    };

    @Override
    public void computeScroll(View webview) {
        this.super_computeScroll();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e, View webview) {
        // On a new press the ancestor three levels up is told not to intercept, so the web page
        // keeps the whole gesture. This needs at least three parent levels, or getParent() yields
        // null and the call throws.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            getParent().getParent().getParent()
                    .requestDisallowInterceptTouchEvent(true);
        }
        return this.super_dispatchTouchEvent(e);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent arg0, View arg1) {
        // Uses the plain View-level handler rather than a super_ method.
        return super.onInterceptTouchEvent(arg0);
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX,
                               boolean clampedY, View webview) {
        // Once horizontal scrolling is clamped at an edge, interception is allowed again so that
        // ancestor can take over the swipe.
        if (clampedX)
            getParent().getParent().getParent()
                    .requestDisallowInterceptTouchEvent(false);

        this.super_onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public void onScrollChanged(int arg0, int arg1, int arg2, int arg3,
                                   View arg4) {
        super_onScrollChanged(arg0, arg1, arg2, arg3);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event, View webview) {
        return super.onTouchEvent(event);
    }

    @Override
    public boolean overScrollBy(int x, int y, int y1, int y2, int y3, int y4,
                                int y5, int y6, boolean f, View view) {
        return super_overScrollBy(x, y, y1, y2, y3, y4, y5, y6, f);
    }

}
