// Stand-in for the Baidu Map SDK (com.baidu.mapapi, closed device SDK): the map view (an empty view here)
package com.baidu.mapapi.map;

import android.content.Context;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        super(context);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * In this stub these do nothing, unlike the Baidu SDK, where they drive the map's lifecycle.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
