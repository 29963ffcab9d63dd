/*
 * Thin app-level analytics entry. getInstance forwards to the base library's Monitor singleton,
 * and buildParams turns key/value pairs into a parameter map.
 */
package cn.com.elrotor.mobile.wxhn.statistical;

import android.util.Pair;

import cn.com.elrotor.mobile.base.umeng.MonitorManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用的统计埋点入口，事件交给基础库的统计管理器
 */
public class Monitor {

    public static MonitorManager getInstance() {
        return cn.com.elrotor.mobile.base.umeng.Monitor.instance();
    }

    /**
     * 由键值对生成埋点参数
     */
    @SafeVarargs
    public static Map<String, String> buildParams(Pair<String, String>... pairs) {
        // Example: the pairs (a,1) and (a,2) give {a=2}, because later duplicates overwrite
        // earlier ones. Calling with no pairs gives an empty map.
        Map<String, String> map = new HashMap<>();
        for (Pair<String, String> pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
