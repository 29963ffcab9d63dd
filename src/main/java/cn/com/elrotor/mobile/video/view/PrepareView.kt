/*
 * Extends the player library's prepare view with a way to fill its cover image from a VideoPackage
 * before playback starts.
 */
package cn.com.elrotor.mobile.video.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import cn.com.elrotor.mobile.base.util.CommonTools
import cn.com.elrotor.mobile.common.beans.VideoPackage

/**
 * 播放前的准备视图：封面图、开始播放按钮、加载中
 */
class PrepareView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : xyz.doikki.videocontroller.component.PrepareView(context, attrs, defStyleAttr) {

    /**
     * 设置播放前显示的数据（封面）
     */
    fun setPreData(videoPackage: VideoPackage) {
        // Reuses the thumb view from the library's layout, found by the library's own id. Loading
        // the cover URL is left to CommonTools.loadImage.
        val thumb = findViewById<ImageView>(xyz.doikki.videocontroller.R.id.thumb)
        CommonTools.loadImage(context, videoPackage.cover, thumb)
    }
}
