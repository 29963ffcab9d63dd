/*
 * Declares analytics hooks: initialisation, resume and page-start tracking, and events with string
 * parameters, optionally with a count. buildParams turns Pair varargs into the Map that those
 * event methods take.
 */
package cn.com.elrotor.mobile.common.router.umeng;

import android.content.Context;
import android.util.Pair;

import java.util.Map;

public interface IUmengAutoService {
    void init(Context context);
    void onResume(Context context);
    void onPageStart(String page);
    void onEvent(String eventId, Map<String, String> extraParam);

    /**
     * 传入多个键值对，返回一个map集合
     * */
    Map<String,String> buildParams(Pair<String, ?>... pairs);

    void onEventWithCount(String eventId, Map<String, String> baseEventParam, int count);
}
