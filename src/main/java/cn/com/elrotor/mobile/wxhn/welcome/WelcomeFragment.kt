/*
 * Runs the welcome screen shown before the main content. After the view is created it reads the
 * stored welcome ads and either shows one (a static image or a locally saved video) or schedules
 * the hand-off at once. Each path ends in navigateToMain, reached through the one-shot delayTimer,
 * the skip button or an ad click, while countDownTimer only updates the skip label. The host,
 * reached through mainActivity, gets showContent once an ad is on screen and showError on leaving;
 * onDestroyView stops the video and cancels both timers.
 */
package cn.com.elrotor.mobile.wxhn.welcome

import android.annotation.SuppressLint
import android.graphics.drawable.BitmapDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.config.Global
import cn.com.elrotor.mobile.base.fragment.BaseFragment
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.umeng.Monitor
import cn.com.elrotor.mobile.base.util.CommonTools
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.base.widget.scalablevideoview.ScalableVideoView
import cn.com.elrotor.mobile.common.basicdata.welcome.DownloadManager
import cn.com.elrotor.mobile.common.basicdata.welcome.WelcomeInstance
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.WelcomeVideo
import cn.com.elrotor.mobile.common.db.tables.Welcome_ad
import cn.com.elrotor.mobile.wxhn.ad.RxTimer
import cn.com.elrotor.mobile.wxhn.main.interfaces.IMainActivity

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.evnedor.wxhn.activity.R
import com.elrotor.xhn.social_sdk_library.WebPageActivity

import java.util.Random

import org.jetbrains.anko.startActivity

/**
 * Implements OnClickListener itself, so initViews registers this fragment on the image, the video
 * layout and both count-down frames, and onClick dispatches by view id.
 */
@SuppressLint("CheckResult")
class WelcomeFragment(private val iMainActivity: IMainActivity? = null) : BaseFragment(), View.OnClickListener {
    /**
     * Loaded from preferences in initViews; when true, showWelcomeAd skips every ad and only
     * schedules the default delay.
     */
    private var isFirst: Boolean = false
    /**
     * Prefers the constructor argument and falls back to the attached activity cast to
     * IMainActivity, so it is null when neither is available and host calls are then skipped.
     */
    private val mainActivity: IMainActivity? get() = iMainActivity ?: activity as? IMainActivity
    /**
     * Link of the ad on screen; it stays empty until showStaticAd or showVideoAd sets it, and
     * while empty, ad clicks do nothing.
     */
    private var adUrl: String = ""
    /**
     * Display time in milliseconds for static ads, for the fallback after a failed image load and
     * for ads of an unknown type.
     */
    private val countDownDuration: Long = 3000L
    /**
     * Stays zero here, so every scheduleDelay(defaultDelay) asks delayTimer for a zero-millisecond
     * wait.
     */
    private var defaultDelay: Long = 0L
    /**
     * countDownTimer only rewrites the skip label, while delayTimer is the one that calls
     * navigateToMain.
     */
    private val countDownTimer = RxTimer()
    private val delayTimer = RxTimer()
    private var welcomeAds: List<Welcome_ad> = ArrayList()

    /**
     * Does nothing once the fragment has no context; otherwise it stores the first-launch flag
     * through SharedPreferencesTools and calls showError on the host, shared by timers, skip and
     * ad clicks.
     */
    private fun navigateToMain() {
        if (mContext != null) {
            SharedPreferencesTools.setIsFirst()
            mainActivity?.showError()
        }
    }

    private fun showWelcomeAd() {
        // The result of getWelcomeAds is cast unchecked to List<Welcome_ad>.
        welcomeAds = WelcomeInstance.getInstance(mContext).getWelcomeAds() as List<Welcome_ad>
        if (welcomeAds.isEmpty()) {
            scheduleDelay(defaultDelay)
            return
        }
        if (!isFirst) {
            //如果不是第一次安装，随机获取启动广告
            val random: Int = Random()
                .nextInt(welcomeAds.size)
            // nextInt(size) yields an index from 0 to size-1, e.g. 0 to 2 for three ads, so the
            // lookup stays in range; the empty case was returned above, where nextInt(0) would
            // throw.
            showAd(welcomeAds[random])
        } else {
            scheduleDelay(defaultDelay)
        }
    }


    private fun initViews() {
        isFirst = SharedPreferencesTools.getIsFirst()
        // Child 0 of the flipper is the initial page; showStaticAd switches to 1 and showVideoAd
        // to 2.
        requireView().findViewById<ViewFlipper>(R.id.vf_main)?.displayedChild = 0
        // The iv_fg image is made visible only when BaseApplication.sIsXinhunan is false.
        if (!BaseApplication.sIsXinhunan) {
            requireView().findViewById<ImageView>(R.id.iv_fg)!!.visibility = View.VISIBLE
        }

        requireView().findViewById<ImageView>(R.id.img)!!.setOnClickListener(this)
        requireView().findViewById<FrameLayout>(R.id.welcome_video_layout)!!.setOnClickListener(this)
        requireView().findViewById<FrameLayout>(R.id.fl_count_down_middle)!!.setOnClickListener(this)
        requireView().findViewById<FrameLayout>(R.id.fl_count_down_middle2)!!.setOnClickListener(this)
        Global.isOpen = true
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.fl_count_down_middle -> {
                Monitor.instance().onEvent("welcome_skip")
                navigateToMain()
            }
            R.id.img,
            R.id.welcome_video_layout -> {
                // A click before an ad has set adUrl, or on an ad with an empty url, is ignored
                // and does not leave the screen.
                if (TextUtils.isEmpty(adUrl)) {
                    return
                }
                Monitor.instance()
                    .onEvent("welcome_detail", Monitor.getParamMap(Pair("url", adUrl)))
                // The web page is started from the host activity, and navigateToMain then runs
                // straight after, just as with a skip.
                activity?.apply {
                    startActivity<WebPageActivity>(
                        "url" to adUrl,
                        "needSB" to false
                    )
                }
                navigateToMain()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.activity_welcome, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The video view is stopped and released, then both timers are cancelled so no tick calls
        // navigateToMain or touches views after teardown.
        if (requireView().findViewById<ScalableVideoView>(R.id.video_view) != null) {
            requireView().findViewById<ScalableVideoView>(R.id.video_view)!!.stop()
            requireView().findViewById<ScalableVideoView>(R.id.video_view)!!.release()
        }
        countDownTimer.cancel()
        delayTimer.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Pausing asks delayTimer for a zero wait, so the move to the main screen is triggered
        // even while an ad is still running.
        scheduleDelay(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        showWelcomeAd()
    }

    /**
     * Empty videoJson or no saved file for the video URL falls back to the default delay without
     * switching the flipper. The count-down, the shown record and showContent wait for the first
     * rendered frame, so an ad that never renders is neither recorded nor timed.
     */
    private fun showVideoAd(welcomeAd: Welcome_ad) {
        if (TextUtils.isEmpty(welcomeAd.videoJson)) {
            scheduleDelay(defaultDelay)
            return
        }
        adUrl = welcomeAd.url
        val welcomeVideo = GsonUtils.fromLocalJson(welcomeAd.videoJson, WelcomeVideo::class.java)
        val path = DownloadManager.getSavedPath(welcomeVideo.videoUrl)
        if (TextUtils.isEmpty(path)) {
            scheduleDelay(defaultDelay)
            return
        }
        requireView().findViewById<ViewFlipper>(R.id.vf_main)?.displayedChild = 2
        requireView().findViewById<ScalableVideoView>(R.id.video_view)!!.setDataSource(path)
        // muted equal to 0 plays at full volume; any other value silences both channels.
        if (welcomeVideo.muted == 0) {
            requireView().findViewById<ScalableVideoView>(R.id.video_view)!!.setVolume(1f, 1f)
        } else {
            requireView().findViewById<ScalableVideoView>(R.id.video_view)!!.setVolume(0f, 0f)
        }
        requireView().findViewById<ScalableVideoView>(R.id.video_view)!!
            .prepare(MediaPlayer.OnPreparedListener {
                requireView().findViewById<ScalableVideoView>(R.id.video_view)!!.start()
                requireView().findViewById<ScalableVideoView>(R.id.video_view)!!
                    .setOnInfoListener(MediaPlayer.OnInfoListener { mp, what, _ ->
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            requireView().findViewById<ImageView>(R.id.video_cover)!!.visibility =
                                View.GONE
                            // return@let leaves only the tag block, so an empty tag just keeps the
                            // label hidden and the count-down still starts.
                            welcomeAd.tag.let {
                                if (TextUtils.isEmpty(welcomeAd.tag)) {
                                    return@let
                                }
                                requireView().findViewById<TextView>(R.id.tv_welcome_video_ad)!!.apply {
                                    visibility = View.VISIBLE
                                    text = welcomeAd.tag
                                }
                            }
                            // videoduration is taken as seconds; a value of 5 gives 5000 ms and a
                            // label starting at 5.
                            startCountDown((welcomeVideo.videoduration * 1000).toLong())
                            WelcomeInstance.recordShown(welcomeAd)
                            // showContent is posted to run about 10 ms later on the main looper
                            // rather than inline.
                            Handler().postDelayed({
                                mainActivity?.showContent()
                            }, 10)
                        }
                        // Returning true marks every info event as handled.
                        true
                    })
            })
        // When playback ends the hand-off is scheduled with the default delay, regardless of how
        // far the skip label has counted.
        requireView().findViewById<ScalableVideoView>(R.id.video_view)!!
            .setOnCompletionListener(MediaPlayer.OnCompletionListener {
                scheduleDelay(defaultDelay)
            })
    }

    /**
     * Makes the static layout visible at once, but switches the flipper, records the ad and starts
     * timing only after Glide reports the image ready.
     */
    private fun showStaticAd(welcomeAd: Welcome_ad) {
        adUrl = welcomeAd.url
        requireView().findViewById<LinearLayout>(R.id.welcome_static_layout)!!.visibility =
            View.VISIBLE
        CommonTools.loadImageWithoutCenterCrop(
            mContext,
            welcomeAd.ImageUrl,
            requireView().findViewById<ImageView>(R.id.img),
            object : RequestListener<BitmapDrawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any,
                    target: Target<BitmapDrawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // A failed load still leaves the screen after countDownDuration (3000 ms);
                    // returning false lets Glide carry on with its own failure handling.
                    scheduleDelay(countDownDuration)
                    return false
                }

                override fun onResourceReady(
                    resource: BitmapDrawable?,
                    model: Any,
                    target: Target<BitmapDrawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Flipper child 1 is the static page.
                    view?.findViewById<ViewFlipper>(R.id.vf_main)?.displayedChild = 1
                    welcomeAd.tag.let {
                        if (TextUtils.isEmpty(welcomeAd.tag)) {
                            return@let
                        }
                        requireView().findViewById<TextView>(R.id.tv_welcome_video_ad)!!.apply {
                            visibility = View.VISIBLE
                            text = welcomeAd.tag
                        }
                    }
                    WelcomeInstance.recordShown(welcomeAd)
                    // The 3000 ms hand-off and the 3000 ms label run side by side; the label
                    // starts at 3, while delayTimer alone decides when to leave.
                    scheduleDelay(countDownDuration)
                    startCountDown(countDownDuration)
                    Handler().postDelayed({
                        mainActivity?.showContent()
                    }, 10)
                    // Returning false lets Glide still set the image on the target.
                    return false
                }

            })
    }

    /**
     * Type 0 is a static image and 3 a video; any other type shows nothing and leaves after
     * countDownDuration.
     */
    private fun showAd(welcomeAd: Welcome_ad) {
        when (welcomeAd.type) {
            0 -> {
                showStaticAd(welcomeAd)
            }
            3 -> {
                showVideoAd(welcomeAd)
            }
            else -> {
                scheduleDelay(countDownDuration)
            }
        }
    }

    /**
     * 开始倒计时
     */
    private fun startCountDown(duration: Long) {
        // The skip label shows the whole seconds of duration, then each tick rewrites it as those
        // seconds minus elapsed. For 3000 ms it starts at 3 and elapsed 1 shows 2; integer
        // division drops fractions, so 2500 ms starts at 2.
        view?.findViewById<FrameLayout>(R.id.fl_count_down_middle)?.visibility = View.VISIBLE
        view?.findViewById<TextView>(R.id.tv_count_down_middle)
            ?.text = "跳过\n" + duration / 1000
        countDownTimer.startInterval(0, 1000, object : RxTimer.RxAction {
            override fun onTick(elapsed: Long) {
                // Once elapsed reaches the second count the label keeps its last value; this timer
                // never navigates.
                if (elapsed < duration / 1000) {
                    view?.findViewById<TextView>(R.id.tv_count_down_middle)
                        ?.text = "跳过\n" + (duration / 1000 - elapsed)
                }
            }
        })
    }

    /**
     * Only forwards to startTimer.
     */
    private fun scheduleDelay(delay: Long) {
        startTimer(delay)
    }

    /**
     * When delayTimer fires after delay milliseconds it calls navigateToMain, the only place a
     * timer leaves the screen.
     */
    private fun startTimer(delay: Long) {
        delayTimer.startTimer(delay, object : RxTimer.RxAction {
            override fun onTick(elapsed: Long) {
                navigateToMain()
            }
        })
    }
}
