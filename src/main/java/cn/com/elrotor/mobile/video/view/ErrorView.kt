package cn.com.elrotor.mobile.video.view

import android.content.Context
import android.util.AttributeSet

/**
 * 播放出错时显示的视图（点击重试）
 */
class ErrorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : xyz.doikki.videocontroller.component.ErrorView(context, attrs, defStyleAttr)
