/*
 * A custom view that shows the welcome ad banner over a default image and closes itself on skip,
 * on ad click or when there is nothing to show. Each constructor runs initView and then
 * getWelcomeData. getWelcomeData either finishes at once, when the first-run flag is set or the ad
 * list is empty, or wraps the list in an AdBannerViewModel and hands it to setData. Over RxBus, a
 * WelComeBeginEvent hides the default image and an AdClickedEvent finishes the view. Finishing
 * either sets the shared finishNotifyEvent state to 1 or finishes the host activity, then
 * unregisters from RxBus and destroys the banner.
 */
package cn.com.elrotor.mobile.wxhn.ad.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.compose.runtime.MutableState

import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.loginutil.R
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.customview.BaseViewImpl
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.util.Tools
import cn.com.elrotor.mobile.common.basicdata.welcome.WelcomeInstance
import cn.com.elrotor.mobile.common.db.tables.Welcome_ad
import cn.com.elrotor.mobile.common.rxbusevent.video.WelComeBeginEvent
import cn.com.elrotor.mobile.wxhn.statistical.Monitor

import com.evnedor.wxhn.activity.databinding.WelcomeViewLayoutBinding
import com.evnedor.wxhn.newslist.home.views.ad.AdBannerViewModel
import com.evnedor.wxhn.newslist.home.views.ad.AdClickedEvent
import com.evnedor.wxhn.newslist.home.views.ad.AdVideoPlayer

class WelcomeView : BaseViewImpl<WelcomeViewLayoutBinding, AdBannerViewModel> {

    /**
     * The field is assigned before getWelcomeData runs because getWelcomeData may call
     * finishWelcome straight away, and finishWelcome reads this field.
     */
    constructor(context: Context,finishNotifyEvent: MutableState<Int>):super(context){
        this.finishNotifyEvent = finishNotifyEvent
        initView()
        getWelcomeData()
    }
    /**
     * 结束欢迎页
     */
    private fun finishWelcome() {
        // If a state holder is set, finishing only sets its value to 1. Otherwise, as with the XML
        // constructors, the context must be an Activity and that activity is finished.
        finishNotifyEvent?.let {
            it.value = 1
        } ?: context.let {(context as Activity).finish() }
        // Unregistering here stops further RxBus events from reaching this view once it has
        // finished.
        RxBus.getInstance().unregister(this)
        dataBinding.bannerView.onDestroy()
    }

    private fun initView() {
        dataBinding.jumpCountText.setOnClickListener(this)
        // The default image shown before the ad starts depends on BaseApplication.sIsXinhunan.
        if (BaseApplication.sIsXinhunan) {
            dataBinding.defaultImage.setBackgroundResource(R.drawable.welcome_drawable)
        } else {
            dataBinding.defaultImage.setBackgroundResource(com.evnedor.wxhn.activity.R.drawable.welcome_xhncloud_drawable)
        }
        adjustLayoutHeight()
        //注册RxBus事件
        RxBus.getInstance().register(this);
    }

    private fun createViewModel(data: ArrayList<Welcome_ad>): AdBannerViewModel {
        val viewModel = AdBannerViewModel()
        viewModel.setWelcomeAdList(data)
        return viewModel
    }

    private var welcomeInstance = WelcomeInstance.getInstance()
    /**
     * 调整启动图底部视图高度
     */
    private fun adjustLayoutHeight() {
        val screenwidth = Tools.get_screenWidth(context)
        val screenheight = Tools.get_screenHeight(context)
        var rate = 0f
        if (WelcomeInstance.isFullScreen) {
            rate = 1.8611112f
        } else {
            rate = 1.5324074f
        }
        // The bottom logo gets the screen height left over after width × rate. Example: on a
        // 1080×2340 screen, full-screen rate gives 2340 − 2010.0001 → 329 px, and the other rate
        // gives 2340 − 1654.99999 → 685 px.
        var moveDistance = (screenheight - screenwidth * rate).toInt()
        // When the screen is too short for the computed box, the logo height is clamped to 0.
        if (moveDistance < 0) {
            moveDistance = 0
        }
        dataBinding.welcomeBottomLogo.layoutParams.height = moveDistance
    }


    private fun getWelcomeData() {
        // When the first-run flag is set, the ad is skipped entirely.
        if (SharedPreferencesTools.getIsFirst()) {
            finishWelcome()
            return
        }

        // The cast requires getWelcomeAdList to return an ArrayList; any other list type throws
        // ClassCastException.
        val loadImages=  welcomeInstance.getWelcomeAdList() as ArrayList<Welcome_ad>
        if(loadImages.isEmpty()){
            finishWelcome()
            return
        }
        setData(createViewModel(loadImages))
    }

    /**
     * This is null for views built from XML. Only the state-taking constructor sets it, and
     * setDataToView passes it on to the banner.
     */
    var finishNotifyEvent: MutableState<Int>?=null



    /**
     * 启动广告加载成功后，隐藏默认图片
     */
    @Subscribe
    fun onWelcomeBegin(data: WelComeBeginEvent) {
        dataBinding.defaultImage.setVisibility(View.GONE);
    }

    /**
     * 广告被点击，结束欢迎页
     */
    @Suppress("UNUSED_PARAMETER")
    @Subscribe
    fun onAdClicked(data: AdClickedEvent) {
        finishWelcome()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Skipping first pauses the ad player's music and records a "welcome_skip" event, then
            // finishes.
            com.evnedor.wxhn.activity.R.id.tv_jump_count -> {
                Monitor.getInstance().onEvent("welcome_skip")
                AdVideoPlayer.getInstances().pauseMusic()
                finishWelcome()
            }
        }
    }


    override fun setDataToView(data: AdBannerViewModel) {
        dataBinding.viewModel=data
        dataBinding.bannerView.setData(data)
        // The banner receives the same state holder, so it can set the value that this view's
        // owner observes.
        dataBinding.bannerView.setFinishNotifyEvent(finishNotifyEvent);
    }

    override fun onRootClick(v: View) {

    }

    override fun setViewLayoutId(): Int {
        return com.evnedor.wxhn.activity.R.layout.welcome_view_layout
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        initView()
        getWelcomeData()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        initView()
        getWelcomeData()
    }
}
