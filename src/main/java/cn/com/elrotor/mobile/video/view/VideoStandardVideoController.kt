package cn.com.elrotor.mobile.video.view

import android.content.Context
import android.util.AttributeSet
import xyz.doikki.videocontroller.StandardVideoController

/**
 * 播放器控制器
 */
class VideoStandardVideoController @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : StandardVideoController(context, attrs, defStyleAttr)
