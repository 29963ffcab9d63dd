/*
 * Base dialog that shows a bitmap sized to fit the screen. showBitmap inflates the layout, sets
 * the window position and size from computeImageSize, and then shows the dialog. Closing is left
 * to subclasses through onCloseRequested. The window is cached in a private field by setWindow and
 * read back through getWindow2, and subclasses can override both.
 */
package cn.com.elrotor.mobile.xhnnews.main.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.view.WindowManager
import cn.com.elrotor.mobile.base.util.Tools
import cn.com.elrotor.mobile.xhnnews.R

abstract class HotspotDialog constructor(context: Context) :
        Dialog(context, R.style.hotspot_dialogWindow) {
    /**
     * Used for sizing and for the finishing check in showBitmap. That check casts it to Activity,
     * so any other Context type throws there.
     */
    private val ownerContext = context
    private var window: Window? = null

    companion object {
        /**
         * Scales the image as if drawn on a 1080-wide design onto the real screen width, then
         * shrinks it, keeping the aspect ratio, to fit the screen width and then the height. For
         * example, a 1200x600 image on a 720-wide screen gives 800x400, and the factor 0.9 then
         * yields 720x360.
         */
        fun computeImageSize(context: Context, imageWidth: Double,
                             imageHeight: Double): DoubleArray {
            var swidth = Tools.get_screenWidth(context).toDouble()
            val sheight = Tools.get_screenHeight(context).toDouble()
            var width: Double = imageWidth / 1080 * Tools.get_screenWidth(context)
            var height: Double = width / imageWidth * imageHeight
            if (width > swidth) {
                val factor: Double = swidth / width
                width = swidth
                height *= factor
            }

            if (height > sheight) {
                val factor: Double = sheight / height
                width *= factor
                height = sheight
            }

            return doubleArrayOf(width, height)
        }
    }

    fun onAttach() {

    }

    private fun applyWindowLayout(x: Int, y: Int, imageWidth: Int, imageHeight: Int) {
        setWindow(getWindow())
        val dialogWindow = getWindow2()
        // The transparent background means only the inflated content is visible.
        dialogWindow!!.setWindowAnimations(R.style.hotspot_dialogWindowAnim)
        dialogWindow.setBackgroundDrawable(ColorDrawable(0))
        val lp = dialogWindow.attributes
        lp.x = x
        lp.y = y
        val size = computeImageSize(ownerContext, imageWidth.toDouble(), imageHeight.toDouble())
        lp.width = size[0].toInt()
        lp.height = size[1].toInt()
        dialogWindow.attributes = lp
    }

    open fun getWindow2(): Window? {
        return window
    }

    open fun setWindow(window: Window?) {
        this.window = window
    }

    fun getOwnerContext(): Context {
        return ownerContext
    }

    fun showBitmap(bitmap: Bitmap) {
        val view = View.inflate(context, R.layout.item_hotspot_dialog, null);
        setContentView(view)
        applyWindowLayout(0, 0, bitmap.width, bitmap.height)
        view.setOnClickListener(View.OnClickListener { onCloseRequested() })
        setCanceledOnTouchOutside(true)
        if (!(ownerContext as Activity).isFinishing) {
            show()
        }
    }

    protected abstract fun onCloseRequested()
}
