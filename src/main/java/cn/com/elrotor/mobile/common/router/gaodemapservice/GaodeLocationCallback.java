/*
 * Callback that receives a new location as a latitude and longitude pair.
 */
package cn.com.elrotor.mobile.common.router.gaodemapservice;

/**
 * 高德定位回调
 */
public interface GaodeLocationCallback {
    void onLocationChanged(double latitude, double longitude);
}
