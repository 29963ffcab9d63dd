/*
 * Application base that sets app-wide values in companion fields at startup, measures the top-bar
 * heights, tracks whether the main page is alive, and then hands further setup to the privacy
 * hooks. onCreate must run before anything reads INSTANCE or calls updateTextSize, because both
 * use INSTANCE with !!. Every pringTime call shares lastTime, so each log line shows the
 * milliseconds since the previous call, counting from when the companion object was initialized.
 */
package cn.com.elrotor.mobile.base.application

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.mobile.base.R
import cn.com.elrotor.mobile.base.foreground.ForegroundManager
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.util.Tools
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

abstract class BaseApplication : ComposeBaseApplication(){

    companion object {
        /**
         * Null until onCreate assigns it.
         */
        @JvmField  var INSTANCE: BaseApplication? = null
        @JvmField var sAppId: String? = null
        /**
         * True only when the app_type string resource equals "0"; onCreate also copies it into
         * ComposeBaseApplication's flag of the same name.
         */
        @JvmField var sIsXinhunan = false
        @JvmField var newsTabHeight = 0 // 新闻分类标签高度
        @JvmField var topBarHeight = 0 // 带标签的整个顶部高度
        @JvmField var topBarWithoutNewsTabHeight = 0 // 不带标签的顶部高度

        @JvmField //是否正在播放新闻
        var audioFloatPlaying = false
        @JvmField var isShowTts = false //当前应用读新闻功能全局判断
        var isTestLocation: Boolean = false //定位测试开关

        //视频静音
        @JvmField var isVideoMute = true
        //视频没有wifi提示
        var isShowNotWifi = true

        //记录时间
        var sStartTime = System.currentTimeMillis();
        /**
         * Baseline for pringTime, reset on every call.
         */
        private var lastTime = System.currentTimeMillis();

        /**
         * Holds a text-size offset in pixels, not the raw progress value.
         */
        @JvmField var  sTextSizeProgress = MutableLiveData<Float>();

        @JvmField var orgId: Int = 0
        // 主页面(MainActivityV2)是否已在任务栈中
        @JvmField var isMainActivityInTask = false

        @JvmStatic
        fun updateTextSize(progress: Int){
            // Progress 1 gives 0, and progress 3 gives twice the x2 dimension; this throws if
            // called before onCreate sets INSTANCE.
            sTextSizeProgress.value = (progress - 1) * INSTANCE!!.resources.getDimension(R.dimen.x2)
        }
    }

    /**
     * Through reflection, marks ActivityThread's hidden-API warning as already shown; each
     * reflective block has its own try, so a failure only prints a stack trace.
     */
    private fun closeAndroidPDialog() {
        try {
            val aClass = Class.forName("android.content.pm.PackageParser\$Package")
            val declaredConstructor = aClass.getDeclaredConstructor(String::class.java)
            declaredConstructor.isAccessible = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val cls = Class.forName("android.app.ActivityThread")
            val declaredMethod = cls.getDeclaredMethod("currentActivityThread")
            declaredMethod.isAccessible = true
            val activityThread = declaredMethod.invoke(null)
            val mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown")
            mHiddenApiWarningShown.isAccessible = true
            mHiddenApiWarningShown.setBoolean(activityThread, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        pringTime("attachBaseContext")
    }


    override fun onCreate() {
        pringTime("StartStart")
        super.onCreate()
        // Assigned before the text-size setup below, which reads INSTANCE!!.
        INSTANCE = this
        ForegroundManager.getInstance().init(this)
        // Registered during onCreate, so the callbacks see the main page being created.
        registerActivityLifecycleCallbacks(MainActivityInTaskCallbacks())
        sAppId = getString(R.string.appid)
        sIsXinhunan = getString(R.string.app_type) == "0"
        ComposeBaseApplication.sIsXinhunan=sIsXinhunan
        isShowTts = resources.getBoolean(R.bool.isShowTts)
        // Applies the updateTextSize formula to the stored text-size setting.
        sTextSizeProgress.value = (SharedPreferencesTools.getTextSize(this) - 1) * INSTANCE!!.resources.getDimension(R.dimen.x2)
        //动态计算顶部高度
        topBarWithoutNewsTabHeight =Tools.getStatusBarHeight(this) + resources.getDimensionPixelOffset(R.dimen.top_bar_height)
        // Example: a 205 px bar gives a 105 px tab, and a 300 px bar gives round(153.66) = 154.
        newsTabHeight = Math.round(topBarWithoutNewsTabHeight / 205f * 105f)
        topBarHeight = topBarWithoutNewsTabHeight + newsTabHeight
        Log.d("动态计算顶部高度", "------------总高度为：" + topBarHeight + "---导航加状态栏高度为：" + topBarWithoutNewsTabHeight + "---栏目tab等比计算高度为：" + newsTabHeight + "-------------")
        closeAndroidPDialog()
        handleApplicationInitWhetherPrivacyAgreedOrNot()
        // A missing key reads as false, so the denied hook runs; the whether-or-not hook above
        // runs first in both cases.
        if (SharedPreferencesTools.getCommonDataBoolean(PRIVACY_POLICY_PREF_KEY, false)) {
            handleApplicationInitWithPrivacyAgreed()
        } else {
            handleApplicationInitWithPrivacyDenied(this)
        }

        pringTime("WHoleStartEnd");
    }


    fun pringTime(tag:String){
        Log.d("BaseAppliction",tag+"::"+(System.currentTimeMillis()-lastTime))
        lastTime= System.currentTimeMillis()
    }
}

/**
 * 记录主页面是否在任务栈中（启动页据此决定是否再启动主页面）
 */
private class MainActivityInTaskCallbacks : android.app.Application.ActivityLifecycleCallbacks {
    /**
     * Matches by simple class name only, so an activity whose class has another simple name, such
     * as a subclass, never changes the flag.
     */
    override fun onActivityCreated(activity: android.app.Activity, savedInstanceState: android.os.Bundle?) {
        if (activity.javaClass.simpleName == "MainActivityV2") BaseApplication.isMainActivityInTask = true
    }

    override fun onActivityDestroyed(activity: android.app.Activity) {
        if (activity.javaClass.simpleName == "MainActivityV2") BaseApplication.isMainActivityInTask = false
    }

    override fun onActivityStarted(activity: android.app.Activity) {}
    override fun onActivityResumed(activity: android.app.Activity) {}
    override fun onActivityPaused(activity: android.app.Activity) {}
    override fun onActivityStopped(activity: android.app.Activity) {}
    override fun onActivitySaveInstanceState(activity: android.app.Activity, outState: android.os.Bundle) {}
}
