/*
 * X5WebView subclass that keeps horizontal swipes inside a page working when it sits in a
 * ViewPager. Touch and scroll callbacks from the X5 client extension and from
 * WebViewCallbackClient both land in the overrides here, which run the base behaviour through the
 * super_ methods. On touch down, the nearest ViewPager ancestor is told not to intercept. When
 * horizontal scrolling hits a content edge, the ViewPager may intercept again so paging resumes.
 */
package com.elrotor.xhn.social_sdk_library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.common.x5webview.X5WebView;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewClientExtension;
import com.tencent.smtt.export.external.extension.proxy.ProxyWebViewClientExtension;
import com.tencent.smtt.sdk.WebViewCallbackClient;

public class H5Webview extends X5WebView implements WebViewCallbackClient {
	/**
	 * Forwards each extension callback to this view's method of the same name, so both callback
	 * routes share one implementation.
	 */
	private IX5WebViewClientExtension webViewClientExtension = new ProxyWebViewClientExtension() {
		@Override
		public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY,
									int scrollRangeX, int scrollRangeY, int maxOverScrollX,
									int maxOverScrollY, boolean isTouchEvent, View view) {
			return H5Webview.this.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent, view);
		}

		@Override
		public void computeScroll(View view) {
			H5Webview.this.computeScroll(view);
		}

		@Override
		public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view) {
			H5Webview.this.onOverScrolled(scrollX, scrollY, clampedX, clampedY, view);
		}

		@Override
		public boolean onTouchEvent(MotionEvent ev, View view) {
			return H5Webview.this.onTouchEvent(ev, view);
		}

		@Override
		public boolean dispatchTouchEvent(MotionEvent ev, View view) {
			return H5Webview.this.dispatchTouchEvent(ev, view);
		}

		@Override
		public void onScrollChanged(int l, int t, int oldl, int oldt, View view) {
			H5Webview.this.onScrollChanged(l, t, oldl, oldt, view);
		}

		@Override
		public boolean onInterceptTouchEvent(MotionEvent ev, View view) {
			return H5Webview.this.onInterceptTouchEvent(ev, view);
		}
	};

	public H5Webview(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public H5Webview(Context context) {
		super(context);
		init();
	}

	private void init() {
		setWebViewCallbackClient(this);
		// The callback client is always registered, but the client extension only when
		// getX5WebViewExtension returns non-null.
		if(getX5WebViewExtension() != null) {
			getX5WebViewExtension().setWebViewClientExtension(webViewClientExtension);
		}
		this.setVerticalScrollBarEnabled(false);
		// Overscroll effects appear only when the content is large enough to scroll.
		this.setOverScrollMode(OVER_SCROLL_IF_CONTENT_SCROLLS);
		this.addJavascriptInterface(new JSObject(this), "vmobile");
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev, View view) {
        // The walk stops at the nearest ViewPager or at the first ancestor that is not a View.
        if(ev.getAction()==MotionEvent.ACTION_DOWN){//事件的动作
            while (!(view instanceof ViewPager) && view.getParent() instanceof View) {//向上逐层查找父层级中的ViewPager
                view = (View) view.getParent();
            }
            if(view instanceof ViewPager){//找到ViewPager，禁止其拦截事件
                ((ViewPager)view).requestDisallowInterceptTouchEvent(true);
            }
        }

		// The super_ variant runs the base dispatch instead of going back through these callbacks.
		return super_dispatchTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev, View view) {
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev, View view) {
		return super.onTouchEvent(ev);
	}


	@Override
	public boolean overScrollBy(int deltaX, int deltaY,
								   int scrollX, int scrollY,
								   int scrollRangeX, int scrollRangeY,
								   int maxOverScrollX, int maxOverScrollY,
								   boolean isTouchEvent, View view) {

		return super_overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
	}

	@Override
	public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view) {
		// clampedX means horizontal scrolling hit the content edge; only then is interception
		// handed back to the ViewPager, undoing the block set on ACTION_DOWN.
		if(clampedX) {
			View parent = view;
			while ((!(parent instanceof ViewPager)) && parent.getParent() instanceof View) {
				parent = (View) parent.getParent();
			}
			if(parent instanceof ViewPager){//横向滑到边界时，允许ViewPager拦截事件
				((ViewPager)parent).requestDisallowInterceptTouchEvent(false);
			}
		}
		super_onOverScrolled(scrollX, scrollY, clampedX, clampedY);
	}

	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt, View view) {
		super_onScrollChanged(l, t, oldl, oldt);
	}

	@Override
	public void computeScroll(View view) {
		super_computeScroll();
	}

	@Override
	public void invalidate() {
		// 忽略重绘请求
	}
}
