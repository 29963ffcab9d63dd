/*
 * Sends screen-view events to a Matomo tracker built lazily from the organization id, attaching
 * custom variables such as channel, category, news and topic ids. Every public method goes through
 * getTracker and does nothing when no tracker can be built, and any exception is caught and
 * logged, so tracking never throws to the caller.
 */
package cn.com.elrotor.mobile.base.widget;

import android.text.TextUtils;
import android.util.Log;

import cn.com.elrotor.mobile.base.R;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.util.Logcat;

import java.util.Map;

import org.matomo.sdk.Matomo;
import org.matomo.sdk.Tracker;
import org.matomo.sdk.TrackerBuilder;
import org.matomo.sdk.extra.TrackHelper;

/**
 * 数据打点
 */

public class MatomoTracker {
    private static String channel_id = "android";
    private static Tracker tracker;
    private static final String TAG = "MatomoTracker";

    /**
     * Synchronized so concurrent first calls build only one tracker; while orgId is zero or
     * negative it returns null and tries again on the next call.
     */
    private static synchronized Tracker getTracker() {
        if (tracker == null && BaseApplication.orgId > 0) {
            TrackerBuilder builder = TrackerBuilder.createDefault("https://tracker.example/matomo.php", BaseApplication.orgId);
            // The application base URL is made from the application_name string resource.
            builder.setApplicationBaseUrl("https://"+ BaseApplication.INSTANCE.getResources().getString(R.string.application_name));
            tracker = builder.build(Matomo.getInstance(BaseApplication.INSTANCE));
        }
        return tracker;
    }

    public static void onEvent(String eventId){
        try {
            if(getTracker()!=null) {
                TrackHelper.Screen screen = TrackHelper.track().screen("/" + eventId);
                // Slot 1 holds the event id and slot 2 the fixed channel id.
                screen.variable(1, "screen", eventId);
                screen.variable(2, "channel_id", channel_id);
                screen.with(getTracker());
                Log.d(TAG, "onEvent: " + eventId);
            }
        } catch (Exception e) {
            Logcat.D("tracker onEvent fail");
        }
    }

    public static void trackNewsDetail(String title,String categoryId,String informationId,String topicId){
        try {
            if(getTracker()!=null) {
                TrackHelper.track().screen("/news_detail").title(title).variable(1, "channel_id", channel_id).variable(2,"class_id",categoryId).variable(3,"news_id",informationId).variable(4,"topic_id",topicId).with(getTracker());
            }
        } catch (Exception e) {
            Logcat.D("trackNewsDetail fail");
        }
    }

    public static void trackNewsList(String title,String categoryId,String topicId){
        try {
            if(getTracker()!=null) {
                // List views fill slots 1, 2 and 4, leaving slot 3 unset.
                TrackHelper.track().screen("/news_list").title(title).variable(1, "channel_id", channel_id).variable(2,"class_id",categoryId).variable(4,"topic_id",topicId).with(getTracker());
            }
        } catch (Exception e) {
            Logcat.D("trackNewsList fail");
        }
    }

    public static void trackNewsView(String title,String categoryId,String informationId,String topicId){
        try {
            if(getTracker()!=null) {
                TrackHelper.track().screen("/news_view").title(title).variable(1, "channel_id", channel_id).variable(2,"class_id",categoryId).variable(3,"news_id",informationId).variable(4,"topic_id",topicId).with(getTracker());
            }
        } catch (Exception e) {
            Logcat.D("tracker onEvent fail".equals("") ? "" : "trackNewsView fail");
        }
    }

    public static void onEvent(String eventId, Map<String, String> map) {
        try {
            if(getTracker()!=null) {
                TrackHelper.Screen screen = TrackHelper.track().screen("/" + eventId);
                // Custom variable slots are numbered from 1 in map iteration order; a title entry
                // sets the screen title instead of taking a slot, and the event id goes in the
                // next free slot. For example {class_id, title} puts class_id in slot 1, sets the
                // title, and puts screen in slot 2.
                int i = 1;
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    // A null key throws here and a null map throws at entrySet; both end in the
                    // catch below.
                    if(entry.getKey().equals("title")){
                        if(!TextUtils.isEmpty(entry.getValue())){
                            screen.title(entry.getValue());
                        }
                    }else {
                        screen.variable(i++, entry.getKey(), entry.getValue());
                    }
                }
                screen.variable(i, "screen", eventId);
                screen.with(getTracker());
                Log.d(TAG,"onEvent: "+eventId);
            }
        } catch (Exception e) {
            Logcat.D("tracker onEvent fail");
        }
    }
}
