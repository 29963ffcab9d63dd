/*
 * Declares an ARouter provider for a video manager that forwards release, resume and pause with an
 * optional Context and reports its name, tag and playing state.
 */
package cn.com.elrotor.mobile.common.router.video

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * <pre>
 *     Describe  : // 视频管理 接口
 * </pre>
 */
interface IVideoManagerService : IProvider {
    fun release(context: Context?)
    fun onResume(context: Context?)
    fun onPause(context: Context?)
    fun isInitialized(): Boolean
    fun getManagerName(): String
    fun onBackPressed(): Boolean
    fun getVideoTag(): String
    fun isPlaying(): Boolean
}
