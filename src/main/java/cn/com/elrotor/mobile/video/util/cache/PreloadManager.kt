/*
 * One instance is created eagerly and shared across the process. getInstance ignores its context
 * argument, so every call returns that same object, whose pause and resume hooks do nothing.
 */
package cn.com.elrotor.mobile.video.util.cache

import android.content.Context

/**
 * 视频预加载。缓存代理库（AndroidVideoCache）没有可用的发布包（见 ProxyVideoCacheManager），
 * 视频直接播放原地址，没有预加载任务：翻页时的暂停、恢复预加载无事可做。
 */
class PreloadManager private constructor() {

    fun pausePreload(position: Int, isReverseScroll: Boolean) {
    }

    fun resumePreload(position: Int, isReverseScroll: Boolean) {
    }

    companion object {
        private val instance = PreloadManager()

        @JvmStatic
        fun getInstance(context: Context?): PreloadManager = instance
    }
}
