/*
 * Decides whether to show the activity images stored in preferences. loadHuodong parses the saved
 * JSON and passes it to setHotpotData. With a HotspotSmallView attached, only the small icon is
 * bound. Otherwise the big image is loaded with Glide and shown in an XPopup, and the date and
 * picture are saved so later calls can skip it. alertShown and popupView are kept per manager
 * instance.
 */
package cn.com.elrotor.mobile.xhnnews.main.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.Huodong
import cn.com.elrotor.mobile.common.utils.DateUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import java.text.SimpleDateFormat
import java.util.Date

class HotspotManager {
    /**
     * Nullable, and read by HotspotBigPopupView for its click jump; setHotpotData checks it before
     * loading and asserts it inside the Glide callback.
     */
    internal var context: Context?
    private var alertShown: Boolean = false
    private var smallView: HotspotSmallView? = null

    private var popupView: BasePopupView? = null

    constructor(context: Context) {
        this.context = context
    }

    constructor(context: Context, hotpotView: HotspotSmallView) {
        this.context = context
        smallView = hotpotView
    }

    @SuppressLint("SimpleDateFormat")
    private fun shouldShowBigPopup(nowDate: String, big: Huodong.HuodongBean): Boolean {
        var shouldShowBigPopup = true
        val huodongDate: String? = SharedPreferencesTools.getHuodongDate()
        val huodongLastPic: String? = SharedPreferencesTools.getHuodongLastPic()
        if (!big.pic.equals(huodongLastPic)
            || TextUtils
                .isEmpty(huodongDate) || DateUtil.isDateChanged(huodongDate, nowDate)
        ) {
            shouldShowBigPopup = true
        } else {
            shouldShowBigPopup = !alertShown && big.isAlert == "1"
        }
        return shouldShowBigPopup
    }

    fun releaseSmallView() {
        smallView?.release()
    }

    fun loadHuodong() {
        val huodongstr: String? = SharedPreferencesTools.getHuodong()
        // 如果有数据，则显示
        if (!TextUtils.isEmpty(huodongstr)) {
            // Any exception while parsing or binding is caught and dropped, so bad stored data
            // just shows nothing.
            try {
                val huodong: Huodong? = GsonUtils.fromLocalJson(huodongstr, Huodong::class.java)
                if (huodong != null) {
                    setHotpotData(huodong)
                }
            } catch (e: java.lang.Exception) {

            }

        }

    }

    fun hideSmallView() {
        smallView?.visibility = View.GONE
    }

    @SuppressLint("SimpleDateFormat", "CheckResult", "ClickableViewAccessibility")
    fun setHotpotData(f: Huodong) {
        // The small icon takes priority: when one is attached, the big popup path is never
        // reached.
        if (smallView != null) {
            if (context != null && f.small != null && !TextUtils.isEmpty(f.small.pic)) {
                smallView!!.bindData(f)
            }
            return
        }
        @SuppressLint("SimpleDateFormat") val sdf = SimpleDateFormat("yyyy-MM-dd")
        // This day string is used both for the date comparison and as the value saved after
        // showing.
        val nowDate = sdf.format(Date())
        if (f.big != null && !TextUtils.isEmpty(f.big.pic)) {
            // 大图活动展示
            val big = f.big
            val shouldShowBigPopup = shouldShowBigPopup(nowDate, big)
            if (shouldShowBigPopup && context != null) {
                Glide.with(context!!).asDrawable()
                    .load(f.big.pic).into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            // The popup is built once and reused, so later loads keep the first
                            // drawable and Huodong it was given.
                            if (popupView == null) {
                                popupView = XPopup.Builder(context)
                                    .hasShadowBg(true)
                                    .dismissOnBackPressed(false)
                                    .asCustom(
                                        HotspotBigPopupView(
                                            resource,
                                            this@HotspotManager,
                                            f,
                                            context!!
                                        )
                                    )
                            }
                            // Saving the date and picture after showing makes later same-day calls
                            // with this picture depend only on alertShown and isAlert.
                            if (!popupView!!.isShow()) {
                                run {
                                    (popupView as HotspotPopupView).show()
                                    SharedPreferencesTools.setHuodongDateAndPic(nowDate, f.big.pic)
                                    alertShown = true
                                }
                            }
                        }
                    })
            }
        }
    }
}
