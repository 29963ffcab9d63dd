// Stand-in for the Matomo Android SDK (org.matomo.sdk, not served): org.matomo.sdk.TrackerBuilder
package org.matomo.sdk;

public class TrackerBuilder {
    private final String mApiUrl;
    private final int mSiteId;
    private String mApplicationBaseUrl;

    /**
     * Takes no tracker name, unlike Matomo's own constructor, which also asks for one;
     * createDefault here simply forwards both arguments.
     */
    public TrackerBuilder(String apiUrl, int siteId) {
        mApiUrl = apiUrl;
        mSiteId = siteId;
    }

    public static TrackerBuilder createDefault(String apiUrl, int siteId) {
        return new TrackerBuilder(apiUrl, siteId);
    }

    public TrackerBuilder setApplicationBaseUrl(String domain) {
        mApplicationBaseUrl = domain;
        return this;
    }

    public Tracker build(Matomo matomo) {
        if (mApplicationBaseUrl == null) {
            mApplicationBaseUrl = "https://" + matomo.getContext().getPackageName();
        }
        return new Tracker(mApiUrl, mSiteId, mApplicationBaseUrl);
    }
}
