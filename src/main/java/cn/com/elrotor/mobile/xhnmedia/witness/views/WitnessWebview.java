/*
 * An X5-based web view that exposes a JSObject to page scripts under the name "vmobile" and shares
 * touch handling with its grandparent view. Both constructors run setupWebView, which registers
 * this view as the WebViewCallbackClient. When the X5 extension exists, setupWebView also routes
 * the extension's scroll and touch callbacks through a proxy into this class's methods that take a
 * View argument. Those methods call the matching super_ methods, so the default web view behaviour
 * still runs. On ACTION_DOWN the grandparent is asked not to intercept; a horizontal overscroll
 * clamped at an edge lifts that request, so the ancestor can take the swipe.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.com.elrotor.mobile.common.x5webview.X5WebView;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewClientExtension;
import com.tencent.smtt.export.external.extension.proxy.ProxyWebViewClientExtension;
import com.tencent.smtt.sdk.WebViewCallbackClient;
import com.elrotor.xhn.social_sdk_library.JSObject;

public class WitnessWebview extends X5WebView implements WebViewCallbackClient {
    public WitnessWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupWebView();
    }

    public WitnessWebview(Context context) {
        super(context);
        setupWebView();
    }

    /**
     * getX5WebViewExtension can return null; in that case only the callback client is registered
     * and the proxy below is never attached.
     */
    private void setupWebView() {
        setWebViewCallbackClient(this);
        if (getX5WebViewExtension() != null) {
            //将 X5 扩展回调转发给本视图
            getX5WebViewExtension().setWebViewClientExtension(webViewClientExtension);
        }
        setVerticalScrollBarEnabled(false);//是否显示垂直滚动条
        setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);//仅在内容可滚动时允许越界滚动
        //暴露Java接口给js使用
        JSObject jsObject = new JSObject(this);
        addJavascriptInterface(jsObject, "vmobile");
    }

    /**
     * This override is empty, so invalidate() calls on this view do nothing here.
     */
    public void invalidate() {
    }
    /**
     * ProxyWebViewClientExtension 的回调转发给本视图的同名方法
     */
    private IX5WebViewClientExtension webViewClientExtension = new ProxyWebViewClientExtension() {
        @Override
        public void computeScroll(View view) {
            WitnessWebview.this.computeScroll(view);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent motionEvent, View view) {
            return WitnessWebview.this.dispatchTouchEvent(motionEvent, view);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent motionEvent, View view) {
            return WitnessWebview.this.onInterceptTouchEvent(motionEvent, view);
        }

        @Override
        public void onOverScrolled(int i, int i1, boolean b, boolean b1, View view) {
            WitnessWebview.this.onOverScrolled(i, i1, b, b1, view);
        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt, View view) {
            WitnessWebview.this.onScrollChanged(l, t, oldl, oldt, view);
        }

        @Override
        public boolean onTouchEvent(MotionEvent motionEvent, View view) {
            return WitnessWebview.this.onTouchEvent(motionEvent, view);
        }

        @Override
        public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View view) {
            return WitnessWebview.this.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent, view);
        }
    };


    /**
     * Each of these methods receives a proxied call and invokes the matching super_ method of the
     * X5 view, ignoring the View argument. Without the super_ call, the default scrolling and
     * touch handling would stop.
     */
    public void computeScroll(View view) {
        super.super_computeScroll();
    }

    /**
     * getParent().getParent() needs the view to have at least two ancestors; otherwise it throws a
     * NullPointerException. Only ACTION_DOWN is handled here, and other actions go straight to the
     * default dispatch.
     */
    public boolean dispatchTouchEvent(MotionEvent ev, View view) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().getParent().requestDisallowInterceptTouchEvent(true);
                break;
        }

        return super.super_dispatchTouchEvent(ev);
    }

    /**
     * The disallow request set on ACTION_DOWN stays in force for the rest of the gesture unless
     * clampedX is reported; vertical clamping leaves it set.
     */
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view) {
        //横向滚动到边界时，允许父控件拦截(viewpager滑动)
        if (clampedX) {
            getParent().getParent().requestDisallowInterceptTouchEvent(false);
        }
        super.super_onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    /**
     * Delegates to X5WebView's one-argument version.
     */
    public boolean onInterceptTouchEvent(MotionEvent ev, View view) {
        boolean b = super.onInterceptTouchEvent(ev);
        return b;
    }

    public boolean onTouchEvent(MotionEvent event, View view) {
        return super.onTouchEvent(event);
    }

    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View view) {
        return super_overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);

    }

    public void onScrollChanged(int l, int t, int oldl, int oldt, View view) {
        super.super_onScrollChanged(l, t, oldl, oldt);
    }

}
