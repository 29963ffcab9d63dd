// Stand-in for the Matomo Android SDK (org.matomo.sdk, not served): org.matomo.sdk.Tracker
package org.matomo.sdk;

import android.util.Log;

import java.util.Map;

/**
 * 记录打点：每次track把一条记录（站点、页面地址、参数）写入日志
 */
public class Tracker {
    private static final String TAG = "MatomoTracker";
    private final String mApiUrl;
    private final int mSiteId;
    private final String mApplicationBaseUrl;

    Tracker(String apiUrl, int siteId, String applicationBaseUrl) {
        mApiUrl = apiUrl;
        mSiteId = siteId;
        mApplicationBaseUrl = applicationBaseUrl;
    }

    public String getApplicationBaseUrl() {
        return mApplicationBaseUrl;
    }

    public synchronized void track(Map<String, String> params) {
        StringBuilder hit = new StringBuilder(mApiUrl).append("?idsite=").append(mSiteId);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            hit.append('&').append(entry.getKey()).append('=').append(entry.getValue());
        }
        // The hit is only logged, while the Matomo tracker queues it to be sent to the server.
        Log.d(TAG, "track: " + hit);
    }
}
