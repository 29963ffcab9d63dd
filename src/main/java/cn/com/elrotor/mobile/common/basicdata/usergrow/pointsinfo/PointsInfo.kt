/*
 * Holds one shared copy of the points data from the user-growth API and republishes it over RxBus.
 * Creating the instance registers it for foreground changes and bus events, so becoming foreground
 * or any LoginEvent calls the base model's refresh. load() sends the request only when user growth
 * is enabled, and its result comes back through onSuccess or onFailure, which replace pointData
 * and then post PointsInfoUpdateEvent so readers can call the getters again.
 */
package cn.com.elrotor.mobile.common.basicdata.usergrow.pointsinfo

import android.util.Log
import android.widget.Toast

import cn.com.elrotor.mobile.base.foreground.ForegroundManager
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.api.UserGrowApiInterface
import cn.com.elrotor.mobile.common.api.beans.PointsInfoResponseData
import cn.com.elrotor.mobile.common.appinfo.AppInfoManager
import cn.com.elrotor.mobile.common.router.loginutil.UpdateInfoEvent
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi
import io.reactivex.android.schedulers.AndroidSchedulers

class PointsInfo private constructor() :
    MvvmBaseModel<PointsInfoResponseData, PointsInfoResponseData>(false, null, null),
    ForegroundManager.Listener {

    init {
        ForegroundManager.getInstance().addListener(this)
        RxBus.getInstance().register(this)
    }

    override fun onBecameForeground() {
        refresh()
    }

    companion object {
        const val TAG = "PointsInfo"

        @Volatile
        private var INSTANCE: PointsInfo? = null

        @JvmStatic
        val instance: PointsInfo?
            get() {
                // Double-checked locking: the unlocked check skips the lock once the instance
                // exists, the locked check stops two racing threads from building two instances,
                // and @Volatile publishes the finished object to other threads.
                if (INSTANCE == null) {
                    synchronized(PointsInfo::class.java) {
                        if (INSTANCE == null) {
                            INSTANCE = PointsInfo()
                        }
                    }
                }
                return INSTANCE
            }

    }



    // 总任务条数
    fun getRuleCount(): Int {
        // Returns -1 while no response has been stored or after a failure cleared pointData, so
        // callers must treat a negative value as unknown.
        pointData?.let {
            return it.ruleCount.toInt()
        }
        return -1
    }

    // 用户拥有总积分
    fun getValidPoints(): Int {
        pointData?.let {
            Log.d(TAG, "${it.validPoints.toInt()}")
            return it.validPoints.toInt()
        }
        return -1
    }



    private var pointData: PointsInfoResponseData.Data? = null

    @Subscribe
    fun onLoginEvent(event: LoginEvent) {
        Log.d(TAG, "LoginEvent received:${event.isLogin}")
        refresh()
    }

    override fun onSuccess(t: PointsInfoResponseData, isFromCache: Boolean) {
        // Stored before the statecode check, so an expired-login response still replaces the cache
        // with its data field, possibly null.
        pointData = t.data

        // 登录过期
        if (t.statecode == 20004) {
            // Clears the saved user info, tells listeners to update, then announces a logged-out
            // LoginEvent.
            SharedPreferencesTools.clearUserInfo(BaseApplication.INSTANCE)
            RxBus.getInstance().post(UpdateInfoEvent(true))
            Toast.makeText(BaseApplication.INSTANCE, R.string.login_expired, Toast.LENGTH_LONG).show()
            RxBus.getInstance().post(LoginEvent(false))
        }
        RxBus.getInstance().post(PointsInfoUpdateEvent())
    }

    override suspend fun load() {
        if (AppInfoManager.isUserGrowEnabled()) {
            // Results are observed on the main thread, which lets onSuccess show the Toast; the
            // token and app id are read at call time.
            TuiGuangApi.getService(UserGrowApiInterface::class.java)
                .getPointsInfo(
                    "v2",
                    SharedPreferencesTools.getUserInfo("oauth_token"),
                    BaseApplication.INSTANCE!!.resources.getString(R.string.appid)
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BaseObserver(null, this as MvvmNetworkObserver<Any?>))
        }
    }

    override fun onFailure(e: ResponseThrowable) {
        e.printStackTrace()
        Log.e(TAG, e.message!!)
        // Dropping the cache makes both getters return -1 until the next successful load.
        pointData = null
        RxBus.getInstance().post(PointsInfoUpdateEvent())
    }

    override fun onBecameBackground() {
    }
}
