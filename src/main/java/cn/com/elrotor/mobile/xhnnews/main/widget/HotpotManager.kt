/*
 * Shows an activity icon on the supplied ImageView and may put up a full-image popup dialog before
 * it. updateHuodong is the entry point: it ignores data equal to what is already bound, works out
 * from a stored date whether the popup has already been shown, and then calls bindHuodong.
 * bindHuodong loads the icon with Glide, resizes the view to fit and routes clicks to the
 * activity's target. The icon appears through showHotpotAnimated, either at once or after the
 * popup is dismissed. That method reads a shared-preference flag that bindHuodong sets first.
 */
package cn.com.elrotor.mobile.xhnnews.main.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView

import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.util.DateUtil
import cn.com.elrotor.mobile.common.beans.Huodong
import cn.com.elrotor.mobile.common.router.IntentUtil
import cn.com.elrotor.mobile.xhnnews.R

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import java.text.SimpleDateFormat
import java.util.Date

//根据接口返回数据展示热点图标和热点弹窗
class HotpotManager(mContext: Context, mHotpotView: ImageView) {
    private var huodong: Huodong? = null
    private val hotpotView = mHotpotView
    /**
     * Set on each new Huodong; it is true when a popup date is stored and
     * DateUtil.isDate2Bigger(stored, today) returns false.
     */
    private var shownToday = false
    val context = mContext

    /**
     * The icon scales from 0 to full size around its centre over 400 ms. Nothing happens if the
     * stored flag is false, for example when the activity has a popup but no icon.
     */
    private fun showHotpotAnimated() {
        if (SharedPreferencesTools.isShowHuodong(context)) {  //数据类型正确并需要显示热点图片
            var scaleAnimation = ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, 0.5f)
            scaleAnimation.duration = 400
            hotpotView.startAnimation(scaleAnimation)
            hotpotView.visibility = View.VISIBLE
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun updateHuodong(data: Huodong) { //配置活动图片
        // != uses equals(), so a repeat call with equal data rebinds nothing and shows no popup.
        if(huodong != data) {
            val sPreDate = SharedPreferencesTools.getHuodongDate()
            val nowDate = SimpleDateFormat("yyyy-MM-dd").format(Date())
            shownToday = !TextUtils.isEmpty(sPreDate) && !DateUtil.isDate2Bigger(sPreDate, nowDate)
            bindHuodong(data, nowDate)
        }
    }

    @SuppressLint("CheckResult")
    private fun bindHuodong(data: Huodong, nowDate: String) {
        huodong = data
        if (!TextUtils.isEmpty(huodong?.iconUrl)||!TextUtils.isEmpty(huodong?.popupUrl)) {
            // A popup with no icon clears the flag, so dismissing the popup later will not reveal
            // the view.
            if (TextUtils.isEmpty(huodong?.iconUrl)) {
                hotpotView.visibility = View.GONE
                SharedPreferencesTools.setShowHuodong(false)
            } else {
                SharedPreferencesTools.setShowHuodong(true)
                val requestOptions = RequestOptions()
                requestOptions.error(R.drawable.default_pic)
                requestOptions.placeholder(R.drawable.default_pic)
                requestOptions.centerCrop()
                Glide.with(context).asBitmap().apply { load(huodong?.iconUrl).into( object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                            // The cast requires the ImageView's parent to be a FrameLayout.
                            val layoutParams = hotpotView.layoutParams as FrameLayout.LayoutParams
                            val mWidth = bitmap.width
                            val mHeight = bitmap.height
                            // computeImageSize returns the target width at index 0 and the height
                            // at index 1, and these replace the view's layout size.
                            val ds = HotspotDialog.computeImageSize(context, mWidth.toDouble(), mHeight.toDouble())
                            layoutParams.width = ds[0].toInt()
                            layoutParams.height = ds[1].toInt()
                            hotpotView.layoutParams = layoutParams
                            hotpotView.setImageBitmap(bitmap)
                        }
                    }) }
                // huodong is read when the click happens, so a later bind redirects the existing
                // listener.
                hotpotView.setOnClickListener {
                    IntentUtil.jump(context, huodong?.toRouter())
                }
            }

            // The popup is skipped when there is no popup image or it was already shown today.
            if (TextUtils.isEmpty(huodong?.popupUrl) || shownToday) { //无热点蒙层，直接显示热点图标
                showHotpotAnimated()

            } else {   //显示热点蒙层
                // Closing the popup navigates to the activity and then dismisses the dialog, which
                // triggers the icon animation below.
                val hotspotDialog = object : HotspotDialog(context) {
                    override fun onCloseRequested() {
                        IntentUtil.jump(this@HotpotManager.context, huodong?.toRouter())
                        dismiss()
                    }
                }
                hotspotDialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
                    override fun onDismiss(dialogInterface: DialogInterface) {
                        showHotpotAnimated()
                    }
                })
                // The date is recorded only once the popup bitmap has loaded, so a failed load
                // leaves today unmarked and the popup is tried again on the next new data.
                Glide.with(context.getApplicationContext()).asBitmap().apply { load(huodong?.popupUrl).into( object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                            hotspotDialog.showBitmap(bitmap)
                            SharedPreferencesTools.setHuodongDateAndPic(nowDate, huodong?.popupUrl)
                        }
                    }) }
            }
        } else {
            SharedPreferencesTools.setShowHuodong(false)
            hotpotView.visibility = View.GONE
        }
    }
}
