/*
 * Floating small activity icon that tucks away while a list scrolls and comes back two seconds
 * after scrolling stops. It subscribes to ListScrollEvent on RxBus from its constructor. Each
 * event plays the hide animation once and restarts a 2-second CountDownTimer, whose finish plays
 * the show animation. The shown flag tracks the current state, and release must be called to
 * cancel the timer and unregister from RxBus.
 */
package cn.com.elrotor.mobile.xhnnews.main.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.Pair
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import cn.com.elrotor.composebase.newslist.basenewslist.events.send.ListScrollEvent
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.Huodong
import cn.com.elrotor.mobile.common.router.IntentUtil
import cn.com.elrotor.mobile.wxhn.statistical.Monitor
import cn.com.elrotor.mobile.xhnnews.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 热点小图标
 */
class HotspotSmallView : FrameLayout {
    private var hideTimer: CountDownTimer? = null
    private lateinit var showAnimation: Animation
    private lateinit var hideAnimation: Animation
    /**
     * Starts true because the icon is visible after inflation; setShow changes it without any
     * animation.
     */
    private var shown: Boolean = true

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.hotpot_small_view_layout, this)
        showAnimation = AnimationUtils.loadAnimation(context, R.anim.hotpot_anim_show)
        hideAnimation = AnimationUtils.loadAnimation(context, R.anim.hotpot_anim_hide)
        //设置Animation的属性(setFillAfter - 设置是否应用Animation的最后一帧)
        showAnimation.setFillAfter(true)
        hideAnimation.setFillAfter(true)
        // Registration lasts until release, so the view keeps receiving scroll events until then.
        RxBus.getInstance().register(this)
    }

    /**
     * Plays hideAnimation, not showAnimation; the flag check stops repeated scroll events from
     * restarting it.
     */
    private fun animateShow() {
        if (shown) {
            val imageView: ImageView = findViewById(R.id.ivHotpot)!!;
            //通过ImageView对象的startAnimation()方法来为ImageView控件添加动画效果
            imageView.startAnimation(hideAnimation);
            shown = false
        }
    }

    /**
     * Plays showAnimation only when the icon is currently hidden, then clears the timer reference.
     */
    private fun animateHide() {
        if (!shown) {
            val imageView: ImageView = findViewById(R.id.ivHotpot)!!;
            imageView.startAnimation(showAnimation);
            shown = true
            cancelTimer()
        }
    }

    /**
     * Each call drops the pending timer first, so a steady stream of scroll events keeps pushing
     * the return back until 2s after the last one.
     */
    private fun startAutoHide() {
        cancelTimer()
        // 2s 后恢复显示
        val checkSelectTimer = object : CountDownTimer(2000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // do nothing
            }

            override fun onFinish() {
                animateHide()
            }
        }
        hideTimer = checkSelectTimer
        checkSelectTimer.start()
    }

    private fun cancelTimer() {
        if (hideTimer != null) {
            hideTimer!!.cancel()
            hideTimer = null
        }
    }

    fun release() {
        cancelTimer()
        RxBus.getInstance().unregister(this)
    }

    @Subscribe
    fun onListScroll(event: ListScrollEvent) {
        animateShow()
        startAutoHide()
    }

    @SuppressLint("CheckResult")
    fun bindData(data: Huodong) {
        val options = RequestOptions()
            .placeholder(R.drawable.default_pic)
            .error(R.drawable.default_pic)
            .centerCrop()
        Glide.with(context).asDrawable()
            .load(data.small.pic).into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    findViewById<ImageView>(R.id.ivHotpot)!!
                        .setImageDrawable(resource)
                }
            })
        findViewById<ImageView>(R.id.ivHotpot)!!
            .setOnClickListener {
                IntentUtil.jump(context, data.small.router)
                Monitor.getInstance().onEvent(
                    "huodong_small_view",
                    Monitor.buildParams(
                        Pair("id", data.small.getID()),
                        Pair("url", data.small.url)
                    )
                )
            }
        visibility = View.VISIBLE
    }

    fun isShow(): Boolean {
        return shown
    }

    public fun setShow(value: Boolean) {
        shown = value
    }
}
