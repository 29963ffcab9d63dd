// Stand-in for the GBS SDK (com.cssw.gbs, closed, not served): GbsTrack keeps the domain white list the app sets.
package com.cssw.gbs;

import android.content.Context;

/**
 * GBS统计：只统计白名单内域名的请求
 */
public class GbsTrack {

    private static volatile GbsTrack instance;

    private final Context context;
    private volatile String[] whiteList = new String[0];

    private GbsTrack(Context context) {
        this.context = context;
    }

    public static GbsTrack getInstance(Context context) {
        if (instance == null) {
            synchronized (GbsTrack.class) {
                if (instance == null) {
                    instance = new GbsTrack(context == null ? null : context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    static GbsTrack getInstance() {
        return instance;
    }

    public void setWhiteList(String... domains) {
        whiteList = domains == null ? new String[0] : domains.clone();
    }

    boolean isTracked(String host) {
        for (String domain : whiteList) {
            if (domain != null && (host.equalsIgnoreCase(domain) || host.toLowerCase().endsWith("." + domain.toLowerCase()))) {
                return true;
            }
        }
        return false;
    }
}
