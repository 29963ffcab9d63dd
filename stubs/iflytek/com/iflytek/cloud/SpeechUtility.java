// Stand-in for iFlytek MSC (com.iflytek.cloud, closed cloud SDK, not served): the SDK's entry, made with the app id.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;
    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    /** params: "appid=..."; 没有appid时不能创建 */
    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (params != null && params.matches(".*appid=[^,]+.*")) {
            utility = new SpeechUtility(params);
        }
        return utility;
    }

    public static SpeechUtility getUtility() {
        return utility;
    }
}
