// Stand-in for the Matomo Android SDK (org.matomo.sdk, not served): org.matomo.sdk.Matomo
package org.matomo.sdk;

import android.content.Context;

/**
 * SDK入口，每个应用一个实例
 */
public class Matomo {
    private static Matomo sInstance;
    private final Context mContext;

    private Matomo(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized Matomo getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new Matomo(context);
        }
        return sInstance;
    }

    public Context getContext() {
        return mContext;
    }
}
