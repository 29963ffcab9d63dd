package cn.com.elrotor.mobile.video.view

import android.content.Context
import android.util.AttributeSet

/**
 * 播放结束时显示的视图（重新播放）
 */
class CompleteView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : xyz.doikki.videocontroller.component.CompleteView(context, attrs, defStyleAttr)
