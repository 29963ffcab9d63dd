/*
 * Routes share requests either straight to a third-party platform through the Umeng ShareAction
 * API or into the app's own share popup. shareToPlatform maps a platform number to a SHARE_MEDIA,
 * logs a Monitor event and shares a web link or an image. An unknown platform number falls through
 * to shareImage, which either loads a bitmap with Glide and hands it to CustomSharePic, or builds
 * a CustomShare and opens the popup. The shareLink helpers reject an empty URL with a toast and
 * set the popup's option flags through a chain of constructors. launchSharePopup then packs every
 * field into a Bundle for the routed IUmengService.
 */
package com.elrotor.xhn.social_sdk_library;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.elrotor.mobile.base.foreground.ForegroundManager;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance;
import cn.com.elrotor.mobile.common.beans.AppConfigData;
import cn.com.elrotor.mobile.common.router.umeng.IUmengService;
import cn.com.elrotor.mobile.common.router.umeng.UmengRouter;
import cn.com.elrotor.mobile.wxhn.statistical.Monitor;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享
 */
public class CustomShare {

	/**
	 * Share payload and popup option flags; launchSharePopup copies all of them into the Bundle,
	 * so each new field also needs a matching put call there.
	 */
	private String title;
	private String content;
	private String url;
	private String imageUrl;
	/**
	 * Set only by the constructor that takes posterUrl; every other path leaves it null.
	 */
	private String posterUrl;
	/**
	 * These defaults are what the shorter constructors leave in place: poster, report and dislike
	 * hidden, copy link shown, and the font size option off.
	 */
	private boolean isShowPoster = false;
	private boolean isShowFontSize;//字号设置
	private boolean isShowReport = false;//举报
	private boolean isShowDislike = false;//不感兴趣
	private boolean isShowCopyLink = true;//复制链接
	/**
	 * Sent as the bundle's contentType; the shareImage path stores its shareType here, and every
	 * other path keeps 0.
	 */
	private int contentType = 0;

	/**
	 * Base of the constructor chain: it stores only the four strings and leaves every flag at its
	 * field default.
	 */
	public CustomShare(String title, String content, String url, String imageUrl) {
		this.title = title;
		this.content = content;
		this.url = url;
		this.imageUrl = imageUrl;
	}

	/**
	 * 分享
	 *
	 * @param shareType //分享类型 0分享网页 1分享文字海报 2分享海报
	 * @param posterUrl //海报地址
	 * @param platform 1.微信 2.朋友圈 3.qq 4.qq空间 5.微博
	 */
	public static void shareToPlatform(String title, String content, String imageUrl, String url, int shareType, int platform, String posterUrl, SharePopupViewInterface listener) {
		// Stays null for any platform value outside 1 to 5, which sends the request to the in-app
		// share flow instead of a direct platform share.
		SHARE_MEDIA media = null;
		switch (platform) {
			case 1:
				media = SHARE_MEDIA.WEIXIN;
				// Each branch logs a platform-specific event carrying the url, the title and a
				// fixed from=dialog tag before anything is shared.
				Monitor.getInstance().onEvent("share_dialog_weixin", Monitor.buildParams(new Pair<>("url", url), new Pair<>("title", title), new Pair<>("from", "dialog")));
				break;
			case 2:
				media = SHARE_MEDIA.WEIXIN_CIRCLE;
				Monitor.getInstance().onEvent("share_dialog_weixin_circle", Monitor.buildParams(new Pair<>("url", url), new Pair<>("title", title), new Pair<>("from", "dialog")));
				break;
			case 3:
				media = SHARE_MEDIA.QQ;
				Monitor.getInstance().onEvent("share_dialog_qq", Monitor.buildParams(new Pair<>("url", url), new Pair<>("title", title), new Pair<>("from", "dialog")));
				break;
			case 4:
				media = SHARE_MEDIA.QZONE;
				Monitor.getInstance().onEvent("share_dialog_qq_zone", Monitor.buildParams(new Pair<>("url", url), new Pair<>("title", title), new Pair<>("from", "dialog")));
				break;
			case 5:
				media = SHARE_MEDIA.SINA;
				Monitor.getInstance().onEvent("share_dialog_sina", Monitor.buildParams(new Pair<>("url", url), new Pair<>("title", title), new Pair<>("from", "dialog")));
				break;
		}

		// Example: platform 0 with shareType 2 leaves media null and goes to shareImage, which
		// loads posterUrl as a bitmap.
		if (media == null) {
			shareImage(title, content, imageUrl, url, shareType, posterUrl, listener);
		} else {
			// The action is bound to the current foreground activity, and its results go to a
			// ShareCallback built with the url.
			ShareAction shareAction = new ShareAction(ForegroundManager.getInstance().getCurrentActivity()).setPlatform(media).setCallback(new ShareCallback(url));

			// shareType 1 and 2 send an image and 0 sends a web link; any other value builds the
			// action but shares nothing.
			switch (shareType) {
				case 1:
				case 2:
					// The plain image is used only when there is no poster, so a non-empty
					// posterUrl always wins; if both are empty, nothing is shared.
					if (!TextUtils.isEmpty(imageUrl) && TextUtils.isEmpty(posterUrl)) {
						UMImage image = new UMImage(BaseApplication.INSTANCE, imageUrl);
						// The image serves as its own thumbnail.
						image.setThumb(image);
						shareAction.withMedia(image).share();
						return;
					}
					if (!TextUtils.isEmpty(posterUrl)) {
						UMImage image = new UMImage(BaseApplication.INSTANCE, posterUrl);
						image.setThumb(image);
						shareAction.withMedia(image).share();
						return;
					}
					break;
				case 0:
					// An empty url skips the share with no message; the title and description go
					// through the class's fallback helpers.
					if (!TextUtils.isEmpty(url)) {
						UMWeb umWeb = new UMWeb(url);
						umWeb.setTitle(getShareTitle(title));
						umWeb.setDescription(getShareDescription2(content));
						if (!TextUtils.isEmpty(imageUrl)) {
							umWeb.setThumb(new UMImage(BaseApplication.INSTANCE, imageUrl));
						}
						shareAction.withMedia(umWeb).share();
					}
					break;
			}
		}

	}

	/**
	 * shareType 0分享网页 1分享文字海报 2分享海报
	 */
	public static void shareImage(String title, String content, String imageUrl, String url, int shareType, String posterUrl, SharePopupViewInterface listener) {
		// shareType 1 loads imageUrl and 2 loads posterUrl as a Bitmap; the CustomSharePic popup
		// opens only once Glide delivers the bitmap in onResourceReady.
		if (shareType == 1) {
			Glide.with(ForegroundManager.getInstance().getCurrentActivity()).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
				@Override
				public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
					CustomSharePic.shareBitmapWithText(ForegroundManager.getInstance().getCurrentActivity(), resource, url, title);
				}
			});
		} else if (shareType == 2) {
			Glide.with(ForegroundManager.getInstance().getCurrentActivity()).asBitmap().load(posterUrl).into(new SimpleTarget<Bitmap>() {
				@Override
				public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
					CustomSharePic.shareBitmapWithText(ForegroundManager.getInstance().getCurrentActivity(), resource, url, title);
				}
			});
		} else {
			// Any other shareType opens the option popup with copy link on and font size, report
			// and dislike off. The poster option is shown only when posterUrl is non-empty, and
			// shareType is kept as contentType.
			CustomShare customShare = new CustomShare(title, content, url, imageUrl, posterUrl, false, false, false, true, !TextUtils.isEmpty(posterUrl), shareType);
			customShare.launchSharePopup(ForegroundManager.getInstance().getCurrentActivity(), listener);
		}
	}

	/**
	 * Null or empty content falls back to the configured share description, then to an empty
	 * string. Longer content is cut to its first 120 chars, so a 200-char text yields chars 0 to
	 * 119.
	 */
	public static String getShareDescription2(String content) {
		AppConfigData config = AppConfigInstance.getInstance().getAppConfig();
		if (TextUtils.isEmpty(content)) {
			if (config != null && config.getShare() != null && !TextUtils.isEmpty(config.getShare().getShareDescription())) {
				content = config.getShare().getShareDescription();
			} else {
				content = "";
			}
		} else {
			if (content.length() > 120) {
				content = content.substring(0, 120);
			}
		}

		return content;
	}

	/**
	 * Returns the title unchanged; a null or empty title becomes the app name string resource
	 * prefixed with 分享自.
	 */
	public static String getShareTitle(String title) {
		if (!TextUtils.isEmpty(title)) {
			return title;
		} else {
			return "分享自" + BaseApplication.INSTANCE.getResources().getString(R.string.application_name);
		}
	}

	/**
	 * Does nothing when the router has no IUmengService at that path. Otherwise the popup receives
	 * all fields as Bundle extras, with the listener, which may be null, stored as a Serializable.
	 */
	private void launchSharePopup(Context context, SharePopupViewInterface listener) {
		IUmengService loginService = RouteServiceManager.provide(IUmengService.class, UmengRouter.customSharePath);
		if (loginService != null) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("sharePopupViewInterface", listener);
			bundle.putBoolean("isShowPoster", isShowPoster);
			bundle.putBoolean("isShowReport", isShowReport);
			bundle.putBoolean("isShowDislike", isShowDislike);
			bundle.putBoolean("isShowCopyLink", isShowCopyLink);
			bundle.putBoolean("isShowFontSize", isShowFontSize);
			bundle.putInt("contentType", contentType);
			bundle.putString("title", title);
			bundle.putString("content", content);
			bundle.putString("img_url", imageUrl);
			bundle.putString("poster_url", posterUrl);
			bundle.putString("url", url);
			loginService.openShare(context, bundle);
		}
	}

	/**
	 * 仅分享连接
	 *
	 * @param context
	 * @param title
	 * @param content
	 * @param shareUrl
	 * @param imgUrl
	 */
	public static void shareLink(Context context, String title, String content, String shareUrl, String imgUrl) {
		// Every shareLink variant has this guard: a null or empty URL shows a long toast and no
		// popup opens.
		if (TextUtils.isEmpty(shareUrl)) {
			Toast.makeText(context, "无数据分享", Toast.LENGTH_LONG).show();
			return;
		}
		// Font size, report and dislike are off, and copy link stays on by its field default.
		CustomShare share = new CustomShare(title, content, shareUrl, imgUrl, false, false);
		share.launchSharePopup(context, null);
	}

	/**
	 * 分享连接，带弹窗监听
	 *
	 * @param context
	 * @param title
	 * @param content
	 * @param shareUrl
	 * @param imgUrl
	 * @param listener
	 */
	public static void shareLinkWithListener(Context context, String title, String content, String shareUrl, String imgUrl, SharePopupViewInterface listener) {
		if (TextUtils.isEmpty(shareUrl)) {
			Toast.makeText(context, "无数据分享", Toast.LENGTH_LONG).show();
			return;
		}
		CustomShare share = new CustomShare(title, content, shareUrl, imgUrl, false, false);
		share.launchSharePopup(context, listener);
	}

	/**
	 * 分享连接，带选项
	 *
	 * @param context
	 * @param title
	 * @param content
	 * @param shareUrl
	 * @param imgUrl
	 * @param isShowFontSize
	 * @param isShowReport
	 */
	public static void shareLinkWithOptions(Context context, String title, String content, String shareUrl, String imgUrl, boolean isShowFontSize, boolean isShowReport) {
		if (TextUtils.isEmpty(shareUrl)) {
			Toast.makeText(context, "无数据分享", Toast.LENGTH_LONG).show();
			return;
		}
		CustomShare share = new CustomShare(title, content, shareUrl, imgUrl, isShowFontSize, isShowReport);
		share.launchSharePopup(context, null);
	}

	/**
	 * 分享连接，带选项及监听
	 *
	 * @param context
	 * @param title
	 * @param content
	 * @param shareUrl
	 * @param imgUrl
	 * @param isShowFontSize
	 * @param isShowReport
	 */
	public static void shareLinkWithOptionsAndListener(Context context, String title, String content, String shareUrl, String imgUrl,
													   boolean isShowFontSize, boolean isShowReport, SharePopupViewInterface listener) {
		if (TextUtils.isEmpty(shareUrl)) {
			Toast.makeText(context, "无数据分享", Toast.LENGTH_LONG).show();
			return;
		}
		CustomShare share = new CustomShare(title, content, shareUrl, imgUrl, isShowFontSize, isShowReport);
		share.launchSharePopup(context, listener);
	}

	/**
	 * 分享连接，带选项
	 *
	 * @param context
	 * @param title
	 * @param content
	 * @param shareUrl
	 * @param imgUrl
	 * @param isShowFontSize
	 * @param isShowReport
	 * @param isShowDislike
	 */
	public static void shareLinkWithFlags(Context context, String title, String content, String shareUrl, String imgUrl, boolean isShowFontSize, boolean isShowReport, boolean isShowDislike) {
		if (TextUtils.isEmpty(shareUrl)) {
			Toast.makeText(context, "无数据分享", Toast.LENGTH_LONG).show();
			return;
		}
		CustomShare share = new CustomShare(title, content, shareUrl, imgUrl, isShowFontSize, isShowReport, isShowDislike);
		share.launchSharePopup(context, null);
	}

	/**
	 * 分享连接，带选项及监听
	 *
	 * @param context
	 * @param title
	 * @param content
	 * @param shareUrl
	 * @param imgUrl
	 * @param isShowFontSize
	 * @param isShowReport
	 * @param isShowDislike
	 * @param listener
	 */
	public static void shareLinkWithFlagsAndListener(Context context, String title, String content, String shareUrl, String imgUrl, boolean isShowFontSize, boolean isShowReport, boolean isShowDislike, boolean isShowPoster, SharePopupViewInterface listener) {
		if (TextUtils.isEmpty(shareUrl)) {
			Toast.makeText(context, "无数据分享", Toast.LENGTH_LONG).show();
			return;
		}
		// The only link helper that can turn the poster option on.
		CustomShare share = new CustomShare(title, content, shareUrl, imgUrl, isShowFontSize, isShowReport, isShowDislike, isShowPoster);
		share.launchSharePopup(context, listener);
	}

	/**
	 * Each constructor below first calls a shorter one and then overwrites the flags it adds, so a
	 * later assignment always replaces a default set earlier in the chain.
	 */
	public CustomShare(String title, String content, String shareUrl, String imgUrl, boolean isShowFontSize) {
		this(title, content, shareUrl, imgUrl);
		this.isShowFontSize = isShowFontSize;
	}

	private CustomShare(String title, String content, String shareUrl, String imgUrl, boolean isShowFontSize, boolean isShowReport) {
		this(title, content, shareUrl, imgUrl, isShowFontSize);
		this.isShowReport = isShowReport;
	}

	private CustomShare(String title, String content, String shareUrl, String imgUrl, boolean isShowFontSize, boolean isShowReport, boolean isShowDislike) {
		this(title, content, shareUrl, imgUrl, isShowFontSize, isShowReport);
		this.isShowDislike = isShowDislike;
	}

	private CustomShare(String title, String content, String shareUrl, String imgUrl, boolean isShowFontSize, boolean isShowReport, boolean isShowDislike, boolean isShowCopyLink,
						boolean isShowPoster, int contentType) {
		this(title, content, shareUrl, imgUrl, isShowFontSize, isShowReport, isShowDislike);
		this.isShowCopyLink = isShowCopyLink;
		this.contentType = contentType;
		this.isShowPoster = isShowPoster;
	}

	/**
	 * Used by shareImage, and the only path that sets posterUrl.
	 */
	private CustomShare(String title, String content, String shareUrl, String imgUrl, String posterUrl, boolean isShowFontSize, boolean isShowReport, boolean isShowDislike, boolean isShowCopyLink,
						boolean isShowPoster, int contentType) {
		this(title, content, shareUrl, imgUrl, isShowFontSize, isShowReport, isShowDislike);
		this.isShowCopyLink = isShowCopyLink;
		this.contentType = contentType;
		this.isShowPoster = isShowPoster;
		this.posterUrl = posterUrl;
	}

	private CustomShare(String title, String content, String shareUrl, String imgUrl, boolean isShowFontSize, boolean isShowReport, boolean isShowDislike, boolean isShowPoster) {
		this(title, content, shareUrl, imgUrl, isShowFontSize, isShowReport);
		this.isShowDislike = isShowDislike;
		this.isShowPoster = isShowPoster;
	}

}
