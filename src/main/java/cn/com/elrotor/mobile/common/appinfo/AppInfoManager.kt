/*
 * A Kotlin object holding app info fetched from the server. The first access starts a load,
 * refresh can reload it, and the flag getters read the last successful result. Until a load
 * succeeds, the data is null and both flags report false.
 */
package cn.com.elrotor.mobile.common.appinfo

import android.util.Log
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface

/**
 * 应用信息（是否开启推广、积分及对应页面地址），首次使用时从服务器加载
 */
object AppInfoManager {
    const val TAG = "AppInfoManager"

    private var appInfoData: AppInfoBean.DataBean? = null

    init {
        // Runs once, when the object is first accessed.
        refresh()
    }

    fun refresh() {
        AppinfoModel().loadAppInfo(object : BaseCallbackInterface<AppInfoBean> {
            override fun onSuccess(successData: AppInfoBean) {
                // A failed load keeps the previous data.
                appInfoData = successData.data
            }

            override fun onFailure(failureData: AppInfoBean) {
                Log.e(TAG, "load app info failed: ${failureData.message}")
            }

            override fun onFinish() {
            }
        })
    }

    fun getAppInfoData(): AppInfoBean.DataBean? {
        return appInfoData
    }

    // 是否开启积分（用户成长体系）
    @JvmStatic
    fun isUserGrowEnabled(): Boolean {
        // Only the exact value 1 enables it; null data or any other value gives false.
        return appInfoData?.isPoints == 1
    }

    // 是否开启推广
    @JvmStatic
    fun isPromoteEnabled(): Boolean {
        return appInfoData?.isPromote == 1
    }
}
