/*
 * Keeps the last playback position for each video URL in an LRU cache so a replayed video can
 * continue. Null or empty URLs are never stored and always read back as 0.
 */
package cn.com.elrotor.mobile.video.util.cache

import android.text.TextUtils
import android.util.LruCache
import xyz.doikki.videoplayer.player.ProgressManager

/**
 * 播放进度管理器，记住每个视频的播放进度，再次播放时从上次的位置继续
 */
class ProgressManagerImpl : ProgressManager() {
    override fun saveProgress(url: String?, progress: Long) {
        if (TextUtils.isEmpty(url)) return
        // A zero position removes the entry instead of storing it, so the video then reads back 0
        // like one never played. url!! holds because the isEmpty check already rejected null.
        if (progress == 0L) {
            clearSavedProgressByUrl(url!!)
            return
        }
        mCache.put(url.hashCode(), progress)
    }

    override fun getSavedProgress(url: String?): Long {
        if (TextUtils.isEmpty(url)) return 0
        return mCache.get(url.hashCode()) ?: 0
    }

    private fun clearSavedProgressByUrl(url: String) {
        mCache.remove(url.hashCode())
    }

    /**
     * The cache lives in the companion object, so every instance shares the same 100 entries for
     * the life of the process.
     */
    companion object {
        //保存100条记录
        private val mCache = LruCache<Int, Long>(100)
    }
}
