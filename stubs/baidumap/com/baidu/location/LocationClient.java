// Stand-in for the Baidu Location SDK (com.baidu.location, closed device SDK): the location client. The device's
// position is the setting (system property) baidu.location = "latitude,longitude"; without it a fix fails (167).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    /** 设备位置的设置："纬度,经度" */
    public static final String LOCATION_PROPERTY = "baidu.location";

    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;

    /**
     * The context is ignored in this stub, while the real client uses it to reach its location
     * service.
     */
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public boolean isStarted() {
        return started;
    }

    /** 开始定位：在主线程回调一次定位结果 */
    public void start() {
        started = true;
        handler.post(() -> {
            if (!started) {
                return;
            }
            BDLocation location = currentLocation();
            for (BDLocationListener listener : listeners) {
                listener.onReceiveLocation(location);
            }
        });
    }

    public void stop() {
        started = false;
    }

    static double[] configuredPoint() {
        String value = System.getProperty(LOCATION_PROPERTY);
        if (value == null) {
            return null;
        }
        String[] parts = value.split(",");
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static BDLocation currentLocation() {
        double[] point = configuredPoint();
        if (point == null) {
            return new BDLocation(BDLocation.TypeServerError, Double.MIN_VALUE, Double.MIN_VALUE, 0f);
        }
        return new BDLocation(BDLocation.TypeNetWorkLocation, point[0], point[1], 40f);
    }
}
