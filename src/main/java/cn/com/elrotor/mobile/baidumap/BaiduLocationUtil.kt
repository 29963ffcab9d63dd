/*
 * Gets the device position and turns it into a stored address. startLocation starts the
 * LocationClient, and each fix reaches MyLocationListener. The listener moves the private
 * MapView's map to that point and sends a reverse geocode request. The GeoCoder then calls
 * onGetReverseGeoCodeResult on this object, which cleans up the city and province names, saves the
 * address through SharedPreferencesTools, posts a LocationSuccessEvent on RxBus when a city was
 * found, and stops the client. One instance is shared through getInstance, and as a
 * LifecycleObserver it passes pause, resume and destroy on to the map view.
 */
package cn.com.elrotor.mobile.baidumap

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.common.rxbusevent.LocationSuccessEvent
import com.baidu.location.BDLocation
import com.baidu.location.BDLocationListener
import com.baidu.location.LocationClient
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult

/**
 * The constructor is private, so instances come only from getInstance, and init runs initialize at
 * once. Every lateinit field except locData is therefore set before any other method can run.
 */
class BaiduLocationUtil private constructor(private val context: Context) :LifecycleObserver, OnGetGeoCoderResultListener{

    private lateinit var mapView: MapView
    private lateinit var baiduMap: BaiduMap
    private lateinit var geoCoder: GeoCoder
    private lateinit var locClient: LocationClient
    //定义相关指标
    private lateinit var locData:MyLocationData

    init {
        initialize()
    }

    /**
     * The order matters: baiduMap comes from the new MapView, and the location listener and
     * geocoder listener are registered before startLocation can be called, so the first fix and
     * its reverse geocode result both have a receiver. The client gets the application context,
     * not the given one.
     */
    private fun initialize(){
        mapView = MapView(context)
        baiduMap = mapView.map

        // 定位初始化
        locClient = LocationClient(context.applicationContext)
        // 注册定位监听
        locClient.registerLocationListener(MyLocationListener())
        //初始化geoCoder
        geoCoder= GeoCoder.newInstance()
        //设置geoCoder监听
        geoCoder.setOnGetGeoCodeResultListener(this)
    }

    /**
     * 重写抽象方法
     * 根据地址获取结果返回
     * @param geoCodeResult 经纬度结果
     */
    override fun onGetGeoCodeResult(geoCodeResult: GeoCodeResult) {


    }

    /**
     * 反向地址编码结果返回
     * @param result 地址解析后的结果
     */
    override fun onGetReverseGeoCodeResult(result: ReverseGeoCodeResult?) {
        // A null result or any error code counts as failure: nothing is stored, no event is
        // posted, and the client is stopped, so a new position needs another startLocation call.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            // 地址编码错误
            Log.d("BaiduLocation", "定位失败")
            // 停止定位
            stopLocation()
        } else if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            //取出定位结果
            val addressDetail = result.addressDetail
            val address = result.address
            val country = addressDetail.countryName
            var province = addressDetail.province
            var city = addressDetail.city
            val district = addressDetail.district
            val street = addressDetail.street
            Log.d("BaiduLocation", "address: $address")
            Log.d("BaiduLocation", "country: $country")
            Log.d("BaiduLocation", "province: $province")
            Log.d("BaiduLocation", "city: $city")
            Log.d("BaiduLocation", "district: $district")
            Log.d("BaiduLocation", "street: $street")


            // replace removes every "市" in the name, not only a trailing one. For example, "吉首市"
            // becomes "吉首", which is then swapped for "湘西".
            if (!TextUtils.isEmpty(city)) {
                city = city!!.replace("市", "")
                if ("吉首" == city) {
                    city = "湘西"
                }
            }
            if (!TextUtils.isEmpty(province)) {
                province = province!!.replace("省", "")
            }
            // The success event is posted only when a city name is left, but the location is
            // stored below in both cases.
            if (TextUtils.isEmpty(city)) {
                Log.d("BaiduLocation", "定位城市失败！")
            } else {
                Log.d("BaiduLocation", "定位城市成功，当前城市：$city")
                RxBus.getDefault().post(LocationSuccessEvent())
            }

            //存储地理位置信息
            SharedPreferencesTools.setLocation(country,result.location.latitude.toString(),result.location.longitude.toString(),province,city,city,district,address,"")

            // 停止定位
            stopLocation()
        }
    }

    /**
     * Called after every geocode result, success or failure, so location updates end once an
     * address has been handled.
     */
    private fun stopLocation() {
        locClient.stop()
    }

    /**
     * Stops the client and destroys the map view; the companion's instance field still holds this
     * object afterwards.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        locClient.stop()
        mapView.onDestroy()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause(){
        mapView.onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(){
        mapView.onResume()
    }

    inner class MyLocationListener : BDLocationListener {
        /**
         * Null fixes are ignored. For each other fix, it sets the my-location data using the fix
         * radius as accuracy and a fixed direction of 0, animates the map to zoom 18 around the
         * point, and then asks for the address, which comes back through
         * onGetReverseGeoCodeResult.
         */
        override fun onReceiveLocation(location: BDLocation?) {
            if (location == null) {
                return
            }
            locData = MyLocationData.Builder()
                .accuracy(location.radius.toFloat()) // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(0F)
                .latitude(location.latitude)
                .longitude(location.longitude).build()
            baiduMap.setMyLocationData(locData)
            //定义地图状态
            val mMapStatus: MapStatus = MapStatus.Builder()
                .target(LatLng(location.latitude, location.longitude))
                .zoom(18f)
                .build()
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus))

            //发起反地理编码请求(经纬度->地址信息)
            val ll = LatLng(location.latitude, location.longitude)
            //反Geo搜索
            geoCoder.reverseGeoCode(ReverseGeoCodeOption().location(ll))

        }
    }

    /**
     * The isStarted check means repeated calls while the client is running do not restart it.
     */
    fun startLocation(){
        if (!locClient.isStarted) {
            locClient.start()
        }
    }

    companion object {

        private var instance: BaiduLocationUtil? = null

        /**
         * Double-checked creation: the first check skips the lock once an instance exists, and the
         * second check inside the lock stops two threads from both building one. Only the first
         * caller's context is kept, and later contexts are ignored.
         */
        fun getInstance(context: Context): BaiduLocationUtil? =
            instance ?: synchronized(BaiduLocationUtil::class.java) {
                instance ?: BaiduLocationUtil(context).also { instance = it }
            }

    }




}
