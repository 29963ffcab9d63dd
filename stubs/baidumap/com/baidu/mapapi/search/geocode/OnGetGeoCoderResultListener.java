// Stand-in for the Baidu Map search SDK (com.baidu.mapapi.search, closed cloud SDK): the geocoder's callback
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
