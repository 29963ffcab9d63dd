/*
 * Popup holding a single image of the given drawable; a tap runs the subclass's onPopupClick and
 * then dismisses the popup.
 */
package cn.com.elrotor.mobile.xhnnews.main.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.lxj.xpopup.core.BasePopupView

/**
 * 热点大图弹窗：显示活动图片，点击图片跳转后关闭
 */
abstract class HotspotPopupView(context: Context, private val drawable: Drawable) :
    BasePopupView(context) {

    override fun onCreate() {
        val imageView = ImageView(context)
        // Keeps the image's aspect ratio when it is scaled.
        imageView.adjustViewBounds = true
        imageView.setImageDrawable(drawable)
        imageView.setOnClickListener {
            onPopupClick()
            dismiss()
        }
        addView(imageView)
    }

    abstract fun onPopupClick()
}
