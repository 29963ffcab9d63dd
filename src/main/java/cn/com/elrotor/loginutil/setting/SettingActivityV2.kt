/*
 * A settings screen that shows one of two pages in a view flipper, chosen by
 * BaseApplication.sIsXinhunan, and sends every item click to this activity's onClick. onCreate
 * inflates the binding, runs init for the title bar, cache size, font label and version, then
 * setupSettingItems, then registers with RxBus so onWordSizeChanged can refresh the font label.
 * Clearing the cache runs onClick, then requestClearCache for the permission check, then
 * showClearCacheDialog, then a worker thread, then handler message 1, then updateCacheSizeText on
 * the main thread. Switches and the big screen prompt persist their choices through
 * SharedPreferencesTools.
 */
package cn.com.elrotor.loginutil.setting

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.PersistableBundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.loginutil.R
import cn.com.elrotor.loginutil.activity.SettingFontSizeActivity
import cn.com.elrotor.loginutil.databinding.NewSettingActivityBinding
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.route.RouteServiceManager
import cn.com.elrotor.mobile.base.util.DataCleanManager
import cn.com.elrotor.mobile.base.util.Tools
import cn.com.elrotor.mobile.base.widget.FontTextView
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.base.widget.SafeDialogOper
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.common.router.speech.ISpeechTtsToolsService
import cn.com.elrotor.mobile.common.router.speech.TtsVoicerChangedEvent
import cn.com.elrotor.mobile.common.rxbusevent.AudioStopEvent
import cn.com.elrotor.mobile.common.rxbusevent.WordSizeEvent
import cn.com.elrotor.mobile.common.spi.appupdate.UpdateAppService
import cn.com.elrotor.mobile.network.environment.EnvironmentActivity
import cn.com.elrotor.mobile.wxhn.statistical.Monitor
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.smtt.sdk.QbSdk

/**
 * Other modules open this screen through ARouter by the path "/user/setting".
 */
@Route(path = "/user/setting")
class SettingActivityV2 : BaseSlideBackActivity(), View.OnClickListener {
    /**
     * The title bar views are found by id in init rather than through the binding, and are
     * non-null only after init has run.
     */
    private var titleView: FontTextView? = null
    private var rightButton: ImageButton? = null
    private var leftIcon: ImageView? = null

    /**
     * Counts taps on the top bar: after the tenth tap each tap shows a toast, and the fifteenth
     * tap opens EnvironmentActivity and resets the count to 0.
     */
    private var topBarTapCount = 0

    /**
     * 版本信息
     */
    private var versionText: String? = null

    /**
     * push配置
     */
    private var pushPreferences: SharedPreferences? = null

    /**
     * Assigned in onCreate before init, and most methods read it with !!, so calling them before
     * onCreate throws.
     */
    private var binding: NewSettingActivityBinding? = null

    /**
     * Kept so that the back key and both buttons can dismiss the confirmation dialog.
     * dismissClearCacheDialog clears it only if the dialog is still showing.
     */
    private var clearCacheDialog: Dialog? = null

    /**
     * The same string is written to both pages' cache labels, so whichever page the flipper shows
     * stays current.
     */
    private var cacheSizeText: String = ""
    private var fontSizeLabel: String = ""
    /**
     * getPushEnableKey returns this key, and init reads the same literal key.
     */
    private val pushEnableKey = "is_push_enable_v2"

    private fun openUserAgreement() {
        ARouter.getInstance().build("/social_sdk_library/web").withBoolean("bAnim", true)
            .withString("url", BaseApplication.INSTANCE!!.resources.getString(R.string.xhn_user_agreement_url))
            .withString("title", "用户协议").navigation()
    }

    /**
     * Maps the stored size index to a label. Any index outside 0..3, such as 5 or -1, falls back
     * to the same label as 1. Only the second page's font label is updated.
     */
    private fun setFontSizeLabel(size: Int) {
        fontSizeLabel = when (size) {
            0 -> "小"
            1 -> "标准"
            2 -> "大"
            3 -> "超大"
            else -> "标准"
        }
        binding!!.cloudFontSizeValue.text = fontSizeLabel
    }

    /**
     * Reads the cache size only when storage write permission is granted. Otherwise both cache
     * labels keep their layout text.
     */
    private fun refreshCacheIfPermitted() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            updateCacheSizeText()
        }
    }

    /**
     * Confirming shows the wait dialog, clears the WebView cache on the main thread, and starts a
     * worker that cleans the internal and external caches and then posts message 1. The
     * confirmation dialog is dismissed at once, without waiting for the worker.
     */
    private fun showClearCacheDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("确定删除？")
        builder.setMessage("您确定删除所有的缓存吗?")
        builder.setPositiveButton("确定") { dialog, which ->
            showCustomDialog(R.string.please_wait)
            QbSdk.clearAllWebViewCache(BaseApplication.INSTANCE!!, true)
            // File deletion runs off the UI thread. The handler brings the result back to the main
            // thread, where the views can be touched.
            Thread {
                DataCleanManager.cleanInternalCache(this); DataCleanManager.cleanExternalCache(this)
                handler.sendEmptyMessage(1)
            }.start()
            dismissClearCacheDialog()
        }
        builder.setNegativeButton("取消") { dialog, which -> dismissClearCacheDialog() }
        builder.create()
        clearCacheDialog = builder.show()
        // Returning false lets the dialog still handle the back key itself. Dismissing first
        // clears clearCacheDialog.
        clearCacheDialog?.setOnKeyListener { dialog, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismissClearCacheDialog()
            }
            return@setOnKeyListener false
        }
    }

    /**
     * Only nulls the field when the dialog was showing. A dialog that is already hidden stays
     * referenced.
     */
    private fun dismissClearCacheDialog() {
        clearCacheDialog?.let {
            if (it.isShowing) {
                it.dismiss()
                clearCacheDialog = null
            }
        }
    }

    /**
     * 更新缓存显示
     */
    private fun updateCacheSizeText() {
        // DataCleanManager returns an already formatted size string, which is stored and shown
        // unchanged.
        cacheSizeText = DataCleanManager.getCacheSize(this)
        binding!!.cacheSizeValue.text = cacheSizeText
        binding!!.cloudCacheSizeValue.text = cacheSizeText
    }

    /**
     * A Handler built with no Looper argument binds to the thread that builds it. This field is
     * initialised while the activity is constructed, which happens on the main thread.
     */
    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // The wait dialog is closed for every message, so it goes away on both success and
            // failure. The worker in this class sends only 1.
            dismissCustomDialog()
            when (msg.what) {
                1 -> updateCacheSizeText()
                -1, -99 -> MyToast.show("清除缓存失败！")
            }
        }
    }

    /**
     * Public accessor for the push preference key.
     */
    fun getPushEnableKey(): String {
        return pushEnableKey
    }

    /**
     * The font label here changes only through onWordSizeChanged, not through an activity result.
     */
    private fun openFontSizeSettings() {
        startActivity(Intent(this, SettingFontSizeActivity::class.java))
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_old_out_left)
    }

    private fun openAbout() {
        ARouter.getInstance().build("/social_sdk_library/web").withBoolean("bAnim", true).withString("url", getString(R.string.about_url))
            .withString("title", "关于新湖南").navigation()
    }

    /**
     * Loaded once when the activity is constructed. checkForUpdate and showVersionInfo both
     * dereference it with !!, so a failed load throws on first use.
     */
    private var updateAppService: UpdateAppService? = VocServiceLoader.load(UpdateAppService::class.java)
    /**
     * A user tap calls checkUpdate with flags false, true, true, whereas showVersionInfo passes
     * all false. The tap is also logged to Monitor.
     */
    private fun checkForUpdate() {
        val appConfig = AppConfigInstance.getInstance()!!
        updateAppService!!.checkUpdate(this, appConfig.getAppConfigData(),
            false,
            true, true);
        Monitor.getInstance().onEvent("activity_personal_center_update")
    }

    private fun openPrivacyPolicy() {
        ARouter.getInstance().build("/social_sdk_library/web").withBoolean("bAnim", true)
            .withString("url", BaseApplication.INSTANCE!!.resources.getString(R.string.xhn_privacy_policy))
            .withString("title", "隐私政策").navigation()

    }

    /**
     * Without the permission this only asks for it with request code 100 and returns. The dialog
     * appears only when the permission was already granted, so the user taps again after granting
     * it.
     */
    private fun requestClearCache() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                100
            )
        } else {
            Log.d("NewSettingActivity_TAG", "requestMyPermissions: 有写SD权限")
            showClearCacheDialog()
        }
    }

    /**
     * Reached by tapping the title, and does nothing unless sIsXinhunan is set. The dialog cannot
     * be cancelled, so the user must pick a button: confirm stores true, cancel stores false, and
     * the neutral button closes it without storing anything.
     */
    private fun showBigScreenDialog() {
        if (BaseApplication.sIsXinhunan) {
            val builder = AlertDialog.Builder(mContext)
                .setMessage("是否开启大屏模式?")
                .setTitle("设置")
                .setPositiveButton("确定") { dialog, which ->
                    SharedPreferencesTools.setXhnBigScreenModeEnable(true)
                }
                .setNeutralButton("下次再说") { dialog, which ->
                    SafeDialogOper.safeDismissDialog(
                        dialog as Dialog
                    )
                }
                .setNegativeButton("取消") { dialog, which ->
                    SharedPreferencesTools.setXhnBigScreenModeEnable(
                        false
                    )
                }
            builder.setCancelable(false)
            builder.show()
        }
    }

    /**
     * Runs a check with all flags false at startup, then formats the label, for example version
     * 1.2.3 with code 45 gives "当前版本 V1.2.3(45)", and writes it to both pages.
     */
    private fun showVersionInfo() {
        val appConfig = AppConfigInstance.getInstance()!!
        updateAppService!!.checkUpdate(
            this,
            appConfig.getAppConfigData(),
            false,
            false, false
        );
        versionText = "当前版本 V" + Tools.getVersion() + "(" + Tools.getVersionCode() + ")"
        binding!!.versionValue.text = versionText
        binding!!.cloudVersionValue.text = versionText
    }

    /**
     * Needs at least two voicer entries. Entry 1 is posted in TtsVoicerChangedEvent, and entry 0
     * must contain "—", since the name shown is the text before it, so "A—B" shows "A".
     */
    private fun showAnnouncerName() {
        val voicers =
            RouteServiceManager.provide(ISpeechTtsToolsService::class.java, "/speech/speechservice")
                .getVoicers(this)
        RxBus.getDefault().post(TtsVoicerChangedEvent(voicers[1]))
        val name = voicers[0].substring(0, voicers[0].indexOf("—"))
        val announcerName = "新闻播报员：$name"
        binding!!.announcerValue.text = announcerName
    }

    //播报员选择
    private fun selectAnnouncer() {
        // Posted before the engine check so that playing audio stops before the voicer can change.
        RxBus.getDefault()
            .post(AudioStopEvent()) // 切换播报员的时候停掉该页面环境语音播报音频
        val speechTtsTools = RouteServiceManager.provide(
            ISpeechTtsToolsService::class.java, "/speech/speechservice"
        )
        // The callback ignores its arguments and reloads the voicers through showAnnouncerName.
        // The safe call skips everything if no service is provided.
        speechTtsTools?.checkEngine(
            this
        ) { voicer: String?, name: String? -> showAnnouncerName() }
    }

    /**
     * Page 0 is used when sIsXinhunan is true, and page 1 otherwise. Only the visible page gets
     * titles and listeners: the announcer item exists only on page 0 and font size only on page 1.
     */
    fun setupSettingItems() {
        if (BaseApplication.sIsXinhunan) {
            binding?.settingFlipper?.displayedChild = 0
            binding?.clearCacheContentLayout?.setOnClickListener(this)
            binding?.clearCacheTitle?.setText("清空缓存")
            showAnnouncerName()
            binding?.announcerContentLayout?.setOnClickListener(this)
            binding?.videoSettingTitle?.setText("视频自动播放")
            binding?.videoSettingLayout?.setOnClickListener(this)
            binding?.privacyTitle?.setText("隐私条款")
            binding?.privacyLayout?.setOnClickListener(this)
            binding?.aboutUsTitle?.setText("关于我们")
            binding?.aboutUsLayout?.setOnClickListener(this)
            binding?.agreementTitle?.setText("用户协议")
            binding?.agreementLayout?.setOnClickListener(this)
            binding?.copyrightTitle?.setText("版权声明")
            binding?.copyrightLayout?.setOnClickListener(this)
            binding?.versionLayout?.setOnClickListener(this)
            binding?.secondCopyrightTitle?.setText("版权声明")
            binding?.secondCopyrightLayout?.setOnClickListener(this)

            // The checked state is set before the listener is attached, so loading the saved value
            // does not write it back.
            binding?.aiPushSwitch?.isChecked = (SharedPreferencesTools.getAIPush())
            binding?.aiPushSwitch?.setOnCheckedChangeListener(OnSwitchAIPushChangeListener())
            binding?.autoUpdateSwitch?.isChecked = SharedPreferencesTools.getAutoUpdate()
            binding?.autoUpdateSwitch?.setOnCheckedChangeListener { _, isChecked -> SharedPreferencesTools.setAutoUpdate(isChecked) }
        } else {
            binding?.settingFlipper?.displayedChild = 1
            binding?.cloudClearCacheTitle?.setText("清空缓存")
            binding?.cloudClearCacheContentLayout?.setOnClickListener(this)

            binding?.cloudVersionLayout?.setOnClickListener(this)
            binding?.cloudFontSizeTitle?.setText("正文字号")
            binding?.cloudFontSizeLayout?.setOnClickListener(this)

            binding?.cloudVideoSettingLayout?.setOnClickListener(this)
            binding?.cloudVideoSettingTitle?.setText("视频自动播放")
            binding?.cloudAiPushSwitch?.isChecked = SharedPreferencesTools.getAIPush()
            binding?.cloudAiPushSwitch?.setOnCheckedChangeListener(OnSwitchAIPushChangeListener())
            binding?.cloudAutoUpdateSwitch?.isChecked = SharedPreferencesTools.getAutoUpdate()
            binding?.cloudAutoUpdateSwitch?.setOnCheckedChangeListener { _, isChecked -> SharedPreferencesTools.setAutoUpdate(isChecked) }

        }
    }

    /**
     * Must run after setContentView, since it looks up views by id, and after the binding is set,
     * since the label updates use binding!!.
     */
    fun init() {
        leftIcon = findViewById<View>(R.id.common_left) as ImageView

        rightButton = findViewById<View>(R.id.common_right) as ImageButton
        titleView = findViewById<View>(R.id.common_center) as FontTextView
        titleView!!.setText("设置")
        titleView!!.setOnClickListener {
            showBigScreenDialog()
        }

        leftIcon!!.visibility = View.VISIBLE
        rightButton!!.visibility = View.INVISIBLE

        leftIcon!!.setImageResource(R.mipmap.icon_back)

        leftIcon!!.setOnClickListener(this)
        // Top bar taps feed topBarTapCount in onClick.
        findViewById<View>(R.id.top_bar)!!.setOnClickListener(this)

        pushPreferences = getSharedPreferences("push", MODE_PRIVATE)
        pushPreferences!!.getBoolean("is_push_enable_v2", true)
        refreshCacheIfPermitted()
        setFontSizeLabel(SharedPreferencesTools.getTextSize(this))
        showVersionInfo()
    }

    /**
     * Assumes a non-null view. Matching items on both pages share one branch, for example both
     * cache layouts lead to requestClearCache.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.clear_cache_content_layout, R.id.cloud_clear_cache_content_layout -> {
                requestClearCache()
                Monitor.getInstance().onEvent("activity_setting_cleancache")
            }
            R.id.announcer_content_layout -> {
                selectAnnouncer()
                Monitor.getInstance().onEvent("personal_center_set_select_reporter")
            }
            R.id.video_setting_layout, R.id.cloud_video_setting_layout -> {
                startActivity(
                    Intent(
                        this@SettingActivityV2,
                        AutoPlaySettingActivity::class.java
                    )
                )
            }
            R.id.privacy_layout -> {
                openPrivacyPolicy()
            }
            R.id.agreement_layout -> {
                openUserAgreement()
            }
            R.id.copyright_layout -> {
                openCopyright()
            }
            R.id.about_us_layout -> {
                openAbout()
            }
            R.id.version_layout, R.id.cloud_version_layout -> {
                checkForUpdate()
            }
            R.id.cloud_font_size_layout -> {
                openFontSizeSettings()
            }
            R.id.common_left -> {
                onBackPressed()
            }
            // For example, taps 11 to 14 show "点击次数:11" to "点击次数:14", and tap 15 shows its toast,
            // opens the environment screen and starts counting again from 0.
            R.id.top_bar -> {
                topBarTapCount++
                if (topBarTapCount > 10) {
                    MyToast.show(mContext, "点击次数:$topBarTapCount")
                }
                if (topBarTapCount == 15) {
                    startActivity(Intent(this@SettingActivityV2, EnvironmentActivity::class.java))
                    topBarTapCount = 0
                }
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NewSettingActivityBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // init runs before setupSettingItems, and both run after the binding is set, because both
        // write to binding views.
        init()
        setupSettingItems()
        // Registered last, so an incoming WordSizeEvent always finds the font label inflated.
        RxBus.getDefault().register(this)
    }

    /**
     * RxBus calls this for each posted WordSizeEvent and passes its size to setFontSizeLabel.
     */
    @Subscribe
    fun onWordSizeChanged(wordSizeEvent: WordSizeEvent) {
        setFontSizeLabel(wordSizeEvent.size)
    }

    /**
     * Uses the same web route as the other documents, but with a fixed address instead of a string
     * resource.
     */
    private fun openCopyright(){
        ARouter.getInstance().build("/social_sdk_library/web").withBoolean("bAnim", true)
            .withString("url", "http://m.news.example/app/copyright.html")
            .withString("title", "版权声明").navigation()
    }

    /**
     * AI推送开关监听
     */
    class OnSwitchAIPushChangeListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            SharedPreferencesTools.setAIPush(isChecked)
        }
    }
}
