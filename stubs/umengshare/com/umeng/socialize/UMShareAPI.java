// Stand-in for the Umeng share SDK (com.umeng.socialize, not served): the entry the activities pass their results to, and third-party log-in.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    public static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Third-party log-in as the SDK does it: without the platform's client app the listener gets onError (2008);
     * else the client is opened for the authorisation, which this stand-in cannot receive back: onCancel.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(platform.getClientPackage());
        if (launch == null) {
            listener.onError(platform, ACTION_GET_PROFILE, new Throwable("2008 没有安装应用"));
            return;
        }
        activity.startActivity(launch);
        listener.onCancel(platform, ACTION_GET_PROFILE);
    }
}
