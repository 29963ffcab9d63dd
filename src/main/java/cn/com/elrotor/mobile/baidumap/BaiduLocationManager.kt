/*
 * A single shared instance lazily creates a BaiduLocationUtil on the first startLocation call and,
 * once registered as a lifecycle observer, forwards resume, pause and destroy events to it. Until
 * startLocation has run, the lifecycle callbacks do nothing because the util is still null.
 */
package cn.com.elrotor.mobile.baidumap

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import cn.com.elrotor.mobile.base.application.BaseApplication

/**
 * 定位管理：随首页的生命周期，定位、反地理编码和存储由BaiduLocationUtil完成
 */
class BaiduLocationManager private constructor() : LifecycleObserver {

    /**
     * Null until startLocation; it is built from BaseApplication.INSTANCE, which must already be
     * set or the !! throws.
     */
    private var locationUtil: BaiduLocationUtil? = null

    //开始定位(已获得定位权限时调用)
    fun startLocation() {
        if (locationUtil == null) {
            locationUtil = BaiduLocationUtil.getInstance(BaseApplication.INSTANCE!!)
        }
        locationUtil?.startLocation()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        locationUtil?.onResume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        locationUtil?.onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        locationUtil?.onDestroy()
    }

    companion object {
        private var instance: BaiduLocationManager? = null

        /**
         * Double-checked creation: the lock is taken only while instance is null, and the inner
         * check keeps two racing threads from building separate managers.
         */
        fun getInstance(): BaiduLocationManager =
            instance ?: synchronized(BaiduLocationManager::class.java) {
                instance ?: BaiduLocationManager().also { instance = it }
            }
    }
}
