/*
 * Map screen that locates the device and turns the location into a place the user can pick.
 * onCreate adds a MapView to map_container, sets this activity as the geocoder listener and starts
 * the LocationClient. Each location update moves the map's location marker and sends a reverse
 * geocode; its result stops location updates and shows the place. Only a successful result makes
 * the text clickable, returning name and address with RESULT_OK. Lifecycle calls are forwarded to
 * the MapView, and onDestroy releases the location client, geocoder and map.
 */
package cn.com.elrotor.mobile.baidumap;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.common.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

/**
 * 地图选点：定位当前位置并反查地址，点选后把名称(name)和地址(address)返回给发布页
 */
@Route(path = "/map//choicelocation")
public class BaiduLocationActivity extends BaseSlideBackActivity implements OnGetGeoCoderResultListener {
    private MapView mapView;
    private LocationClient locationClient;
    private GeoCoder geoCoder;
    private TextView placeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baidu_location);
        initCommonTitleBar("所在位置", v -> finish());
        // The map is built in code rather than inflated, then placed into map_container; the
        // lifecycle methods below forward to it.
        mapView = new MapView(this);
        ((FrameLayout) findViewById(R.id.map_container)).addView(mapView);
        placeView = findViewById(R.id.location_place);
        placeView.setText("正在定位...");

        geoCoder = GeoCoder.newInstance();
        // The listener is registered before location starts, so the first reverse geocode already
        // reports back to this activity.
        geoCoder.setOnGetGeoCodeResultListener(this);
        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(location -> onReceiveLocation(location));
        locationClient.start();
    }

    private void onReceiveLocation(BDLocation location) {
        // A null location is skipped, and no geocode is sent for it.
        if (location == null || mapView == null) {
            return;
        }
        // Sets the location marker with its accuracy radius, then reverse-geocodes the same
        // coordinates.
        mapView.getMap().setMyLocationData(new MyLocationData.Builder()
                .accuracy(location.getRadius())
                .latitude(location.getLatitude())
                .longitude(location.getLongitude()).build());
        //反Geo搜索
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(location.getLatitude(), location.getLongitude())));
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // Location updates are stopped on the first reverse result, whether it succeeded or
        // failed, so later updates no longer start new lookups.
        locationClient.stop();
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            placeView.setText("定位失败");
            return;
        }
        ReverseGeoCodeResult.AddressComponent detail = result.getAddressDetail();
        // The street is preferred; when it is null or empty the district is used, e.g. street ""
        // with district "D" gives name "D".
        String name = TextUtils.isEmpty(detail.street) ? detail.district : detail.street;
        String address = result.getAddress();
        placeView.setText(name + "\n" + address);
        // This listener is set only on success, so a failed lookup leaves the text not clickable.
        // The lambda captures this result's name and address.
        placeView.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra("name", name);
            data.putExtra("address", address);
            setResult(RESULT_OK, data);
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops location, frees the geocoder and destroys the map before the superclass teardown.
        locationClient.stop();
        geoCoder.destroy();
        mapView.onDestroy();
        super.onDestroy();
    }
}
