/*
 * Bottom popup that shows one image above a row of five platform buttons. Tapping a button shares
 * that image, with title and content as the text, and then dismisses the popup. If no bitmap is
 * passed, onCreate draws the given view into one, so share relies on onCreate having run first.
 */
package com.elrotor.xhn.social_sdk_library;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.foreground.ForegroundManager;

import com.lxj.xpopup.core.BottomPopupView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 图片分享弹窗：显示要分享的图片（或view的截图），选择平台分享
 */
public class SharePicPopupView extends BottomPopupView {
	/**
	 * The two arrays are parallel: index i pairs a label with a platform, so they must keep the
	 * same length and order.
	 */
	private static final String[] PLATFORM_NAMES = {"微信", "朋友圈", "QQ", "QQ空间", "微博"};
	private static final SHARE_MEDIA[] PLATFORMS = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA};

	private final View view;
	private Bitmap bitmap;
	private final String title;
	private final String content;

	public SharePicPopupView(Context context, View view, Bitmap bitmap, String title, String content) {
		super(context);
		this.view = view;
		this.bitmap = bitmap;
		this.title = title;
		this.content = content;
	}

	@Override
	protected void onCreate() {
		// The view is captured only once it has been laid out. With no view, or a zero width or
		// height, the bitmap stays null and the ImageView shows nothing.
		if (bitmap == null && view != null && view.getWidth() > 0 && view.getHeight() > 0) {
			bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
			view.draw(new Canvas(bitmap));
		}
		LinearLayout layout = new LinearLayout(getContext());
		layout.setOrientation(LinearLayout.VERTICAL);
		ImageView imageView = new ImageView(getContext());
		imageView.setImageBitmap(bitmap);
		layout.addView(imageView);
		LinearLayout platforms = new LinearLayout(getContext());
		for (int i = 0; i < PLATFORMS.length; i++) {
			final SHARE_MEDIA platform = PLATFORMS[i];
			TextView button = new TextView(getContext());
			button.setText(PLATFORM_NAMES[i]);
			button.setOnClickListener(v -> share(platform));
			// A width of 0 with weight 1 gives each button an equal share of the row.
			platforms.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
		layout.addView(platforms);
		addView(layout);
	}

	public void share(SHARE_MEDIA platform) {
		// The share starts from the current foreground activity, not from this popup's context,
		// and the text is title and content joined by one space.
		Activity activity = ForegroundManager.getInstance().getCurrentActivity();
		UMImage image = new UMImage(getContext(), bitmap);
		image.setThumb(image);
		new ShareAction(activity).setPlatform(platform).withText(title + " " + content).withMedia(image)
				.setCallback(new ShareCallback(title)).share();
		dismiss();
	}
}
