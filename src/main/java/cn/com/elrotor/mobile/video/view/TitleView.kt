package cn.com.elrotor.mobile.video.view

import android.content.Context
import android.util.AttributeSet

/**
 * 播放器标题栏（全屏时显示标题）
 */
class TitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : xyz.doikki.videocontroller.component.TitleView(context, attrs, defStyleAttr)
