/*
 * Declares the analytics calls the app makes: timed events, one-shot events with or without
 * parameters, news-site action events, and page pause and resume hooks.
 */
package cn.com.elrotor.mobile.base.umeng;

import android.content.Context;

import java.util.Map;

public interface MonitorManager {

    void beginEvent(String eventKey, Map<String, String> params);

    void endEvent(String eventKey);

    void onEvent(String eventKey);

    void onNewsPaperNetMonitorEvent(int what, String...params);

    void onEvent(String eventKey, Map<String, String> params);

    void onPause(Context context);

    void onResume(Context context);
}
