// Stand-in for the Matomo Android SDK (org.matomo.sdk, not served): org.matomo.sdk.extra.TrackHelper
package org.matomo.sdk.extra;

import org.json.JSONArray;
import org.json.JSONObject;
import org.matomo.sdk.Tracker;

import java.util.LinkedHashMap;
import java.util.Map;

public class TrackHelper {

    public static TrackHelper track() {
        return new TrackHelper();
    }

    public Screen screen(String path) {
        return new Screen(path);
    }

    public static class Screen {
        private final String mPath;
        private String mTitle;
        private final Map<Integer, String[]> mVariables = new LinkedHashMap<>();

        Screen(String path) {
            mPath = path;
        }

        public Screen title(String title) {
            mTitle = title;
            return this;
        }

        /**
         * 自定义变量（第index个，名称name，值value）
         */
        public Screen variable(int index, String name, String value) {
            // Keeps any index and a null name or value as given, unlike Matomo's custom variables,
            // which drop an index below 1 or a null name or value.
            mVariables.put(index, new String[]{name, value});
            return this;
        }

        public void with(Tracker tracker) {
            Map<String, String> params = new LinkedHashMap<>();
            params.put("url", tracker.getApplicationBaseUrl() + mPath);
            if (mTitle != null) {
                params.put("action_name", mTitle);
            }
            if (!mVariables.isEmpty()) {
                JSONObject cvar = new JSONObject();
                try {
                    for (Map.Entry<Integer, String[]> entry : mVariables.entrySet()) {
                        JSONArray pair = new JSONArray();
                        pair.put(entry.getValue()[0]);
                        pair.put(entry.getValue()[1]);
                        cvar.put(String.valueOf(entry.getKey()), pair);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                params.put("cvar", cvar.toString());
            }
            tracker.track(params);
        }
    }
}
