/*
 * Hands out one shared MonitorManager held in a volatile static field and builds string maps of
 * event parameters from key/value pairs. In the code shown here, the field is written only through
 * Ext.setMonitor.
 */
package cn.com.elrotor.mobile.base.umeng;

import android.util.Pair;

import java.util.HashMap;
import java.util.Map;

/**
 * 统计埋点入口
 */
public class Monitor {
    private static volatile MonitorManager sMonitor;

    public static MonitorManager instance() {
        if (sMonitor == null) {
            MonitorManagerImpl.registerInstance();
            // 另一线程可能正在注册：等它设置完成
            synchronized (MonitorManagerImpl.class) {
                return sMonitor;
            }
        }
        return sMonitor;
    }

    /**
     * 由键值对生成埋点参数
     */
    @SafeVarargs
    public static Map<String, String> getParamMap(Pair<String, String>... pairs) {
        Map<String, String> map = new HashMap<>();
        for (Pair<String, String> pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    public static class Ext {
        /**
         * Writing the volatile field makes the new monitor visible to every thread that calls
         * instance.
         */
        public static void setMonitor(MonitorManager monitor) {
            sMonitor = monitor;
        }
    }
}
