/*
 * Hosts a news-list page in an X5 web view and keeps horizontal swipes from being stolen by an
 * ancestor view until the page can scroll no further sideways. Scroll and touch callbacks arrive
 * through the engine's client extension, and each one is routed to this class's overloads that
 * take a View. On ACTION_DOWN the view asks its third ancestor not to intercept touches. When
 * horizontal overscroll is clamped at an edge, it lets that ancestor intercept again. Every
 * constructor ends in initWebView, which wires the callbacks, hides the vertical scrollbar and
 * exposes a JSObject to page scripts under the name "vmobile".
 */
package com.evnedor.wxhn.newslist.newslistfragment.views.webview;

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

    /**
     * Each extension callback is passed on unchanged to the matching overload below, so touch and
     * scroll events from the engine follow the same path as those delivered through
     * WebViewCallbackClient.
     */
    private IX5WebViewClientExtension clientExtension = new ProxyWebViewClientExtension() {

        @Override
        public void computeScroll(View view) {
            NewsListWebview.this.computeScroll(view);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent motionEvent, View view) {
            return NewsListWebview.this.dispatchTouchEvent(motionEvent, view);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent motionEvent, View view) {
            return NewsListWebview.this.onInterceptTouchEvent(motionEvent, view);
        }

        @Override
        public void onOverScrolled(int i, int i1, boolean b, boolean b1, View view) {
            NewsListWebview.this.onOverScrolled(i, i1, b, b1, view);
        }

        @Override
        public void onScrollChanged(int i, int i1, int i2, int i3, View view) {
            NewsListWebview.this.onScrollChanged(i, i1, i2, i3, view);
        }

        @Override
        public boolean onTouchEvent(MotionEvent motionEvent, View view) {
            return NewsListWebview.this.onTouchEvent(motionEvent, view);
        }

        @Override
        public boolean overScrollBy(int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7, boolean b, View view) {
            return NewsListWebview.this.overScrollBy(i, i1, i2, i3, i4, i5, i6, i7, b, view);
        }
    };

    public NewsListWebview(Context context) {
        super(context);
        initWebView();
    }


    public NewsListWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView();
    }

    public NewsListWebview(Context context, AttributeSet attrs, TextSizeListener textSizeListener) {
        super(context, attrs, textSizeListener);
        initWebView();
    }

    /**
     * Runs after the superclass constructor. The extension is attached only when
     * getX5WebViewExtension returns non-null; otherwise the callbacks in clientExtension are never
     * registered, and only the callback-client path reaches this view.
     */
    private void initWebView() {
        setWebViewCallbackClient(this);
        if (getX5WebViewExtension() != null) {
            getX5WebViewExtension().setWebViewClientExtension(clientExtension);
        }
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_IF_CONTENT_SCROLLS);
        // Page JavaScript can reach this JSObject, built around this view, under the global name
        // "vmobile".
        addJavascriptInterface(new JSObject(this), "vmobile");
        useDefaultSettings = false;
    }

    @Override
    public void computeScroll(View view) {
        super.super_computeScroll();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent, View view) {
        switch (motionEvent.getAction()) {
            // Only the down event is handled here. The view must sit at least three levels below
            // an ancestor, because getParent() is chained three times.
            case MotionEvent.ACTION_DOWN:
                // 按下的时候不允许父控件拦截事件
                getParent().getParent().getParent().requestDisallowInterceptTouchEvent(true);
                break;
        }
        return super.super_dispatchTouchEvent(motionEvent);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent, View view) {
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public void onOverScrolled(int i, int i1, boolean clampedX, boolean clampedY, View view) {
        // A clamped vertical overscroll leaves interception disabled. Only the horizontal edge
        // hands the gesture back to the ancestor.
        if (clampedX) { //横向滑到边缘时，重新允许父控件拦截事件
            getParent().getParent().getParent().requestDisallowInterceptTouchEvent(false);
        }
        // The base overscroll handling runs on every call, whether or not interception was
        // released above.
        super.super_onOverScrolled(i, i1, clampedX, clampedY);
    }

    @Override
    public void onScrollChanged(int i, int i1, int i2, int i3, View view) {
        super.super_onScrollChanged(i, i1, i2, i3);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent, View view) {
        return super.onTouchEvent(motionEvent);
    }

    @Override
    public boolean overScrollBy(int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7, boolean b, View view) {
        return super_overScrollBy(i, i1, i2, i3, i4, i5, i6, i7, b);
    }

    // 不执行重绘
    @Override
    public void invalidate() {
    }
}
