/*
 * Base Application that records the app version in static fields at startup and runs the
 * IApplicationInitHandler implementations found through VocServiceLoader. The handler list is
 * loaded on first use and shared by the three public phase methods, which run only when called.
 * The privacy-denied phase uses the instance passed in rather than this one.
 * isPrivacyAgreementAgreed reads the stored agreement flag, which is false until one has been
 * written.
 */
package cn.com.elrotor.composebase

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import kotlin.jvm.JvmField

/**
 * Application基类：版本信息，以及通过VocServiceLoader找到的各个IApplicationInitHandler的初始化
 */
abstract class ComposeBaseApplication : Application() {

    companion object {
        @JvmField var application: ComposeBaseApplication? = null
        @JvmField var sAppVersionName: String? = null
        @JvmField var sAppVersionCode: Int = 0
        @JvmField var sIsXinhunan = false

        // 与BaseApplication的PRIVACY_POLICY_PREF_KEY、SharedPreferencesTools的公共数据文件一致
        private const val COMMON_PREF_FILE = "common_data"
        private const val PRIVACY_POLICY_PREF_KEY = "privacy_policy_pref_key_v2"
    }

    // 各模块注册的初始化，三个阶段共用一次加载的结果
    private val initHandlers by lazy { VocServiceLoader.loadAll(IApplicationInitHandler::class.java) }

    override fun onCreate() {
        super.onCreate()
        // This is set before the version lookup, so code reading the static reference sees this
        // instance even if the lookup throws. MvvmBaseModel's cache access is one such reader.
        application = this
        try {
            val info = packageManager.getPackageInfo(packageName, 0)
            sAppVersionName = info.versionName
            sAppVersionCode = info.versionCode
        } catch (e: Exception) {
            // After a failed lookup the version name stays null and the version code stays 0.
            e.printStackTrace()
        }
    }

    /**
     * Returns true when the app is built debuggable. Because it is open, an override also changes
     * the proEnv value passed to handlers.
     */
    open fun isDebug(): Boolean = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    fun isPrivacyAgreementAgreed(): Boolean =
        getSharedPreferences(COMMON_PREF_FILE, Context.MODE_PRIVATE).getBoolean(PRIVACY_POLICY_PREF_KEY, false)

    // 无论是否同意隐私协议都要做的初始化
    fun handleApplicationInitWhetherPrivacyAgreedOrNot() {
        // Handlers run in the order ServiceLoader returned them, in every phase.
        for (handler in initHandlers) {
            handler.onApplicationInitWhetherPrivacyAgreedOrNot(this)
        }
    }

    // 同意隐私协议后才能做的初始化（第三方sdk等）
    fun handleApplicationInitWithPrivacyAgreed() {
        for (handler in initHandlers) {
            // proEnv is the inverse of isDebug(), so a debuggable build passes false.
            handler.onApplicationInitWithPrivacyAgreed(this, !isDebug())
        }
    }

    fun handleApplicationInitWithPrivacyDenied(application: ComposeBaseApplication) {
        for (handler in initHandlers) {
            handler.onApplicationInitWithPrivacyDenied(application)
        }
    }
}
