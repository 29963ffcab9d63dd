/*
 * Router map service that reports the stored last location, computes great-circle distances as
 * display strings, and formats static-map image URLs. Every POI loading path answers at once with
 * a failure carrying the same message. searchPoi keeps its listener so that loadMorePoi can fail
 * through it too.
 */
package com.evnedor.wxhn.gaodemap;

import android.content.Context;
import android.text.TextUtils;

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.router.gaodemapservice.GaodeLocationCallback;
import cn.com.elrotor.mobile.common.router.gaodemapservice.IGaodeMapService;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.List;
import java.util.Locale;

/**
 * 生活服务的地图能力：当前位置(定位存储的经纬度)、两点距离、静态地图
 * 高德的周边POI搜索(高德云端SDK)在此不可用：搜索回调失败
 */
@Route(path = "/gaodemap/gaodemapsearch")
public class GaodeMapPoiSearch implements IGaodeMapService {
    private static final String STATIC_MAP_URL = "https://restapi.amap.com/v3/staticmap";
    private static final double EARTH_RADIUS = 6371000;
    private static final String SEARCH_UNAVAILABLE = "周边搜索暂不可用";

    /**
     * Set by searchPoi; until then loadMorePoi does nothing.
     */
    private cn.com.elrotor.mobile.base.modelv2.IBaseModelListener<List<BaseViewModel>> searchListener;

    @Override
    public void init(Context context) {
    }

    @Override
    public void init() {
    }

    @Override
    public void loadPoiList(String id, IBaseModelListener<List<BaseViewModel>> iBaseModelListener) {
        iBaseModelListener.onLoadFail(null, new cn.com.elrotor.composebase.beans.BaseBean(0, 0, SEARCH_UNAVAILABLE));
    }

    @Override
    public String buildStaticMapUrl(double longitude, double latitude, double zoom, double size) {
        // Longitude comes first in both location and the marker, zoom and size are truncated to
        // ints, and the image is square. For example, (112.9388, 28.2282, 15.0, 400.0) gives
        // location=112.938800,28.228200&zoom=15&size=400*400. Locale.US keeps '.' as the decimal
        // separator whatever the device language.
        return String.format(Locale.US, "%s?location=%.6f,%.6f&zoom=%d&size=%d*%d&markers=mid,,A:%.6f,%.6f",
                STATIC_MAP_URL, longitude, latitude, (int) zoom, (int) size, (int) size, longitude, latitude);
    }

    /**
     * 当前位置：定位时存下的经纬度，没有定位过时为(-1,-1)
     */
    @Override
    public void setLocationCallback(GaodeLocationCallback callback) {
        String[] location = SharedPreferencesTools.getLocation(null);
        double latitude = -1;
        double longitude = -1;
        // A stored address marks that a location was saved. Without one, the callback gets (-1,-1)
        // and the coordinate strings are not parsed.
        if (!TextUtils.isEmpty(SharedPreferencesTools.getLocationAddress()[0])) {
            latitude = Double.parseDouble(location[0]);
            longitude = Double.parseDouble(location[1]);
        }
        callback.onLocationChanged(latitude, longitude);
    }

    @Override
    public String getDistance(double fromLatitude, double fromLongitude, double toLatitude, double toLongitude) {
        // Haversine formula on a sphere of radius 6371000 m: a is the squared half-chord, and the
        // distance is 2R·asin(√a). For example, points one degree of latitude apart give about
        // 111195 m, shown as "111.2km".
        double dLat = Math.toRadians(toLatitude - fromLatitude);
        double dLng = Math.toRadians(toLongitude - fromLongitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(fromLatitude))
                * Math.cos(Math.toRadians(toLatitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        double meters = 2 * EARTH_RADIUS * Math.asin(Math.sqrt(a));
        // Under 1000 m the result is whole metres, truncated, so 999.9 gives "999m". Otherwise it
        // is kilometres with one decimal, so 1260 gives "1.3km".
        if (meters < 1000) {
            return (int) meters + "m";
        }
        return String.format(Locale.US, "%.1fkm", meters / 1000);
    }

    @Override
    public void searchPoi(String keyword, cn.com.elrotor.mobile.base.modelv2.IBaseModelListener<List<BaseViewModel>> listener) {
        searchListener = listener;
        listener.onLoadFail(null, SEARCH_UNAVAILABLE);
    }

    @Override
    public void loadMorePoi() {
        if (searchListener != null) {
            searchListener.onLoadFail(null, SEARCH_UNAVAILABLE);
        }
    }
}
