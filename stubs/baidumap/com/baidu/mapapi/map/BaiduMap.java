// Stand-in for the Baidu Map SDK (com.baidu.mapapi, closed device SDK): the map of a MapView (no tiles are drawn)
package com.baidu.mapapi.map;

public class BaiduMap {
    private MyLocationData myLocationData;
    private MapStatus mapStatus;

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public MyLocationData getLocationData() {
        return myLocationData;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        mapStatus = update.status;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }
}
