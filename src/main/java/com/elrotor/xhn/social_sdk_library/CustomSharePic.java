/*
 * Shows a SharePicPopupView for a bitmap, a view or both, with optional title and content. Each
 * static helper rejects a null value for the input it requires with a long toast. It then fills a
 * fresh instance and calls showPopup, which turns null or empty texts into empty strings and
 * displays the popup through XPopup.
 */
package com.elrotor.xhn.social_sdk_library;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.lxj.xpopup.XPopup;

/**
 * 分享
 */
public class CustomSharePic {

	/**
	 * Set directly by the static helpers after construction, since no constructor takes them.
	 */
	private String title;
	private String content;
	private View view;
	private Bitmap bitmap;

	public CustomSharePic(View view) {
		this.view = view;
		this.bitmap = null;
	}

	public CustomSharePic(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public CustomSharePic(View view, Bitmap bitmap) {
		this.view = view;
		this.bitmap = bitmap;
	}

	/**
	 * The popup is destroyed on dismiss and shown without a dimmed shadow background, so each call
	 * builds a new popup view.
	 */
	private void showPopup(Context context) {
		SharePicPopupView sharePicPopupView = new SharePicPopupView(context, view, bitmap, TextUtils.isEmpty(title) ? "" : title, TextUtils.isEmpty(content) ? "" : content);
		new XPopup.Builder(context).isDestroyOnDismiss(true).hasShadowBg(Boolean.FALSE).asCustom(sharePicPopupView).show();
	}

	/**
	 * 分享一个Bitmap
	 *
	 * @param context
	 * @param bitmap
	 */
	public static void shareBitmap(Context context, Bitmap bitmap) {
		if (bitmap == null) {
			Toast.makeText(context, "无数据分享", Toast.LENGTH_LONG).show();
			return;
		}
		CustomSharePic sharePic = new CustomSharePic(bitmap);
		sharePic.showPopup(context);
	}

	/**
	 * 完整分享数据
	 *
	 * @param context
	 * @param bitmap
	 * @param title
	 * @param content
	 */
	public static void shareBitmapWithText(Context context, Bitmap bitmap, String title, String content) {
		if (bitmap == null) {
			Toast.makeText(context, "无数据分享", Toast.LENGTH_LONG).show();
			return;
		}
		CustomSharePic sharePic = new CustomSharePic(bitmap);
		sharePic.content = content;
		sharePic.title = title;
		sharePic.showPopup(context);
	}


	/**
	 * 分享一个view
	 *
	 * @param context
	 * @param view
	 */
	public static void shareView(Context context, View view) {
		if (view == null) {
			Toast.makeText(context, "无数据分享", Toast.LENGTH_LONG).show();
			return;
		}
		CustomSharePic sharePic = new CustomSharePic(view);
		sharePic.showPopup(context);
	}

	/**
	 * 分享一个view及bitmap
	 *
	 * @param context
	 * @param view
	 */
	public static void shareViewWithBitmap(Context context, View view, Bitmap bitmap, String title, String content) {
		// Only the view is checked; bitmap may be null and goes to the popup as is.
		if (view == null) {
			Toast.makeText(context, "无数据分享", Toast.LENGTH_LONG).show();
			return;
		}
		CustomSharePic sharePic = new CustomSharePic(view, bitmap);
		sharePic.content = content;
		sharePic.title = title;
		sharePic.showPopup(context);
	}

	/**
	 * 完整分享数据
	 *
	 * @param context
	 * @param view
	 * @param title
	 * @param content
	 */
	public static void shareViewWithText(Context context, View view, String title, String content) {
		if (view == null) {
			Toast.makeText(context, "无数据分享", Toast.LENGTH_LONG).show();
			return;
		}
		CustomSharePic sharePic = new CustomSharePic(view);
		sharePic.content = content;
		sharePic.title = title;
		sharePic.showPopup(context);
	}
}
