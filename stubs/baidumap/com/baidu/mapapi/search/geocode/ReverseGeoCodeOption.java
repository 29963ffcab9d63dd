// Stand-in for the Baidu Map search SDK (com.baidu.mapapi.search, closed cloud SDK): a reverse geocoding request
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {
    LatLng location;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }
}
