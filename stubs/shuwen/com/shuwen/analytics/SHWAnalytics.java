// Stand-in for the Shuwen analytics SDK (closed, not served): com.shuwen.analytics.SHWAnalytics
package com.shuwen.analytics;

import android.util.Log;

import java.util.Map;

/**
 * 数闻埋点：事件和参数写入日志（上报服务器由闭源SDK完成）
 */
public final class SHWAnalytics {
    private static final String TAG = "SHWAnalytics";

    private SHWAnalytics() {
    }

    public static void onEvent(String event, Map<String, String> params) {
        Log.i(TAG, event + " " + params);
    }
}
