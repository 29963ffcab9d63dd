// Stand-in for the Umeng share SDK (com.umeng.socialize, not served). share() hands the content to the platform's client app
// as the SDK does: when the client isn't installed the listener gets onError, else the share is sent to the client with an
// ACTION_SEND intent and the listener gets onResult.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener listener;
    private String text;
    private Object media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public void share() {
        if (listener != null) listener.onStart(platform);
        try {
            activity.getPackageManager().getPackageInfo(platform.getClientPackage(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            if (listener != null) listener.onError(platform, new Throwable("2008 没有安装应用"));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(platform.getClientPackage()).setType("text/plain");
        if (media instanceof UMWeb) {
            UMWeb web = (UMWeb) media;
            intent.putExtra(Intent.EXTRA_SUBJECT, web.getTitle()).putExtra(Intent.EXTRA_TEXT, web.toUrl());
        } else if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        activity.startActivity(intent);
        if (listener != null) listener.onResult(platform);
    }
}
