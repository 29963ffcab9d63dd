/*
 * Umeng share listener that tells the user how a share ended, with a short toast for success,
 * failure or cancellation; the start event does nothing. The url given at construction is used
 * only to label the error log.
 */
package com.elrotor.xhn.social_sdk_library;

import android.util.Log;
import android.widget.Toast;

import cn.com.elrotor.mobile.base.application.BaseApplication;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享结果回调
 */
public class ShareCallback implements UMShareListener {
	private final String url;

	public ShareCallback(String url) {
		this.url = url;
	}

	@Override
	public void onStart(SHARE_MEDIA share_media) {
	}

	@Override
	public void onResult(SHARE_MEDIA share_media) {
		Toast.makeText(BaseApplication.INSTANCE, "分享成功", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onError(SHARE_MEDIA share_media, Throwable throwable) {
		// The message is logged only when a throwable is supplied, but the failure toast shows
		// either way.
		if (throwable != null) {
			Log.d("throw", "share " + url + ":" + throwable.getMessage());
		}
		Toast.makeText(BaseApplication.INSTANCE, "分享失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCancel(SHARE_MEDIA share_media) {
		Toast.makeText(BaseApplication.INSTANCE, "分享取消", Toast.LENGTH_SHORT).show();
	}
}
