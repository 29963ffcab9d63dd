/*
 * Forwards app analytics to Umeng's MobclickAgent, to MatomoTracker and, for news actions, to
 * SHWAnalytics. A single instance is created lazily by registerInstance and handed to Monitor.Ext.
 * Timed events work in pairs. beginEvent stores a start time and parameters under the event key in
 * a shared static map, and endEvent reports the elapsed milliseconds to Umeng and drops the entry.
 * News-site events build one fixed set of fields from the user id and the first two string
 * arguments, then pick the event name from the action code.
 */
package cn.com.elrotor.mobile.base.umeng;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.widget.MatomoTracker;

import com.shuwen.analytics.SHWAnalytics;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class MonitorManagerImpl implements MonitorManager {
    private static MonitorManagerImpl instance;

    /**
     * Double-checked locking, so concurrent first calls create and register only one instance;
     * later calls return at once.
     */
    static void registerInstance(){
        if(instance == null) {
            synchronized(MonitorManagerImpl.class) {
                if(instance == null) {
                    instance = new MonitorManagerImpl();
                    Monitor.Ext.setMonitor(instance);
                }
            }
        }
    }

    public static final int NewsPaperNet_What_News_Start = 0;//开始新闻
    public static final int NewsPaperNet_What_News_End = 1;//离开新闻
    public static final int NewsPaperNet_What_Praise = 2;//点赞
    public static final int NewsPaperNet_What_Share = 3;//分享
    public static final int NewsPaperNet_What_Comment = 4;//评论
    public static final int NewsPaperNet_What_Video_Play = 5;//视频播放
    
    private static final String ORGANIZATION = "YOUR_ORGANIZATION";//组织编码
    private static final String ORGANIZATION_ID = "YOUR_APPLICATION_ID";//应用编码
    /**
     * Pending timed events keyed by event key, at most one entry per key between beginEvent and
     * endEvent; being static, it is shared by all callers.
     */
    private static Map<String, UmengEvent> events = new HashMap<>();

    @Override
    public void beginEvent(String eventKey, Map<String, String> params) {
        if (TextUtils.isEmpty(eventKey)) {
            return;
        }
        // Starting a key that is already running discards the earlier start time, so the duration
        // counts from the latest begin.
        events.remove(eventKey);
        // A null map is swapped for an empty one, so endEvent always hands Umeng a non-null
        // parameter map.
        if(params == null){
            params = new HashMap<String, String>();
        }
        UmengEvent event = new UmengEvent();
        event.key = eventKey;
        event.param = params;
        event.beginTime = System.currentTimeMillis();
        events.put(eventKey,event);
    }

    @Override
    public void endEvent(String eventKey) {
        // An end without a matching begin, or a second end for the same key, reports nothing.
        if (TextUtils.isEmpty(eventKey) || !events.containsKey(eventKey)) {
            return;
        }
        UmengEvent event = events.get(eventKey);
        if (event.beginTime > 0) {
            // Elapsed time goes out as the event value in milliseconds, cast to int; a begin at
            // 1000 and an end at 4500 report 3500.
            MobclickAgent.onEventValue(BaseApplication.INSTANCE, eventKey, event.param,
                    (int) (System.currentTimeMillis() - event.beginTime));
        }
        events.remove(eventKey);
    }

    @Override
    public void onEvent(String eventKey) {
        MobclickAgent.onEvent(BaseApplication.INSTANCE, eventKey);
        MatomoTracker.onEvent(eventKey);
    }

    @Override
    public void onNewsPaperNetMonitorEvent(int what, String... params) {
        // News-site events are sent only when BaseApplication.sIsXinhunan is true.
        if (!BaseApplication.sIsXinhunan){
            return;
        }
        //shuwen埋点需要参数targetID与url
        if (params.length < 2) {
            return;
        }
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        //用户id
        arrayMap.put("userid", SharedPreferencesTools.getUserInfo(BaseApplication.INSTANCE, "uid"));
        //性别
        arrayMap.put("sex", "");
        //职业
        arrayMap.put("profession", "");
        //年龄
        arrayMap.put("age", "");
        //目标id
        arrayMap.put("targetID", TextUtils.isEmpty(params[0]) ? "" : params[0]);
        //目标url
        arrayMap.put("url", TextUtils.isEmpty(params[1]) ? "" : params[1]);
        //组织编号
        arrayMap.put("organization", ORGANIZATION);
        //应用编码
        arrayMap.put("applicationID", ORGANIZATION_ID);
        // Each action code maps to one SHWAnalytics event name; codes outside 0 to 5 fall through
        // the switch and send nothing.
        switch (what){
            case NewsPaperNet_What_News_Start://开始新闻
                SHWAnalytics.onEvent("comeIn", arrayMap);
                break;
            case NewsPaperNet_What_News_End://离开新闻
                SHWAnalytics.onEvent("leave", arrayMap);
                break;
            case NewsPaperNet_What_Praise://点赞
                SHWAnalytics.onEvent("praise", arrayMap);
                break;
            case NewsPaperNet_What_Share://分享
                SHWAnalytics.onEvent("forward", arrayMap);
                break;
            case NewsPaperNet_What_Comment://评论
                //目标url
                arrayMap.put("targetURL", TextUtils.isEmpty(params[0]) ? "" : params[0]);
                //评论内容
                if (params.length >= 3){
                    arrayMap.put("comment", TextUtils.isEmpty(params[2]) ? "" : params[2]);
                }
                SHWAnalytics.onEvent("comment", arrayMap);
                break;
            case NewsPaperNet_What_Video_Play:
                //videoUrl  视频链接
                arrayMap.put("videoUrl", TextUtils.isEmpty(params[1]) ? "" : params[1]);
                SHWAnalytics.onEvent("playVideo", arrayMap);
                break;
        }
    }

    @Override
    public void onPause(Context context){
        MobclickAgent.onPause(context);
    }

    @Override
    public void onResume(Context context){
        MobclickAgent.onResume(context);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onEvent(String eventKey, Map<String, String> params) {
        // An empty parameter map sends nothing to either tracker; events without parameters go
        // through the single-argument onEvent.
        if(params.size() > 0){
            MobclickAgent.onEvent(BaseApplication.INSTANCE, eventKey, params);
            MatomoTracker.onEvent(eventKey, params);
        }
    }
}
