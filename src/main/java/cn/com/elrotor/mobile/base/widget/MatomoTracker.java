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

    private static synchronized Tracker getTracker() {
        if (tracker == null && BaseApplication.orgId > 0) {
            TrackerBuilder builder = TrackerBuilder.a("https://tracker.example/matomo.php", BaseApplication.orgId);
            builder.a("https://"+ BaseApplication.INSTANCE.getResources().getString(R.string.application_name));
            tracker = builder.a(Matomo.a(BaseApplication.INSTANCE));
        }
        return tracker;
    }

    public static void onEvent(String eventId){
        try {
            if(getTracker()!=null) {
                TrackHelper.Screen screen = TrackHelper.d().b("/" + eventId);
                screen.a(1, "screen", eventId);
                screen.a(2, "channel_id", channel_id);
                screen.b(getTracker());
                Log.d(TAG, "onEvent: " + eventId);
            }
        } catch (Exception e) {
            Logcat.D("tracker onEvent fail");
        }
    }

    public static void trackNewsDetail(String title,String categoryId,String informationId,String topicId){
        try {
            if(getTracker()!=null) {
                TrackHelper.d().b("/news_detail").a(title).a(1, "channel_id", channel_id).a(2,"class_id",categoryId).a(3,"news_id",informationId).a(4,"topic_id",topicId).b(getTracker());
            }
        } catch (Exception e) {
            Logcat.D("trackNewsDetail fail");
        }
    }

    public static void trackNewsList(String title,String categoryId,String topicId){
        try {
            if(getTracker()!=null) {
                TrackHelper.d().b("/news_list").a(title).a(1, "channel_id", channel_id).a(2,"class_id",categoryId).a(4,"topic_id",topicId).b(getTracker());
            }
        } catch (Exception e) {
            Logcat.D("trackNewsList fail");
        }
    }

    public static void trackNewsView(String title,String categoryId,String informationId,String topicId){
        try {
            if(getTracker()!=null) {
                TrackHelper.d().b("/news_view").a(title).a(1, "channel_id", channel_id).a(2,"class_id",categoryId).a(3,"news_id",informationId).a(4,"topic_id",topicId).b(getTracker());
            }
        } catch (Exception e) {
            Logcat.D("tracker onEvent fail".equals("") ? "" : "trackNewsView fail");
        }
    }

    public static void onEvent(String eventId, Map<String, String> map) {
        try {
            if(getTracker()!=null) {
                TrackHelper.Screen screen = TrackHelper.d().b("/" + eventId);
                int i = 1;
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    if(entry.getKey().equals("title")){
                        if(!TextUtils.isEmpty(entry.getValue())){
                            screen.a(entry.getValue());
                        }
                    }else {
                        screen.a(i++, entry.getKey(), entry.getValue());
                    }
                }
                screen.a(i, "screen", eventId);
                screen.b(getTracker());
                Log.d(TAG,"onEvent: "+eventId);
            }
        } catch (Exception e) {
            Logcat.D("tracker onEvent fail");
        }
    }
}
