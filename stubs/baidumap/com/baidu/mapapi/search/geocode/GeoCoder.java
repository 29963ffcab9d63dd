// Stand-in for the Baidu Map search SDK (com.baidu.mapapi.search, closed cloud SDK): the geocoder. The address of the
// device's position (LocationClient's setting baidu.location) is the setting baidu.location.address =
// "country,province,city,district,street"; another point or no setting is RESULT_NOT_FOUND.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {
    public static final String ADDRESS_PROPERTY = "baidu.location.address";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** 反地理编码，结果在主线程回调 */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        // The SDK asks Baidu's server for the answer, but this stub builds it at once from system
        // properties and always returns true; only the callback is posted to the main looper.
        ReverseGeoCodeResult result = resolve(option.location);
        handler.post(() -> {
            if (listener != null) {
                listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    /** 释放检索对象，之后不再回调 */
    public void destroy() {
        listener = null;
    }

    private static ReverseGeoCodeResult resolve(LatLng point) {
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        String location = System.getProperty("baidu.location");
        String address = System.getProperty(ADDRESS_PROPERTY);
        if (point == null || location == null || address == null || !isAt(location, point)) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            return result;
        }
        String[] parts = (address + ",,,,").split(",", -1);
        ReverseGeoCodeResult.AddressComponent component = new ReverseGeoCodeResult.AddressComponent();
        component.countryName = parts[0];
        component.province = parts[1];
        component.city = parts[2];
        component.district = parts[3];
        component.street = parts[4];
        result.set(parts[1] + parts[2] + parts[3] + parts[4], component, point);
        return result;
    }

    private static boolean isAt(String location, LatLng point) {
        try {
            String[] parts = location.split(",");
            return Math.abs(Double.parseDouble(parts[0].trim()) - point.latitude) < 1e-6
                    && Math.abs(Double.parseDouble(parts[1].trim()) - point.longitude) < 1e-6;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
