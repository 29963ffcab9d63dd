/*
 * Returns the given URL unchanged, so callers play straight from the source address.
 */
package cn.com.elrotor.mobile.video.util.cache

/**
 * 视频边播边缓存的代理地址。
 * 缓存代理库（AndroidVideoCache）没有可用的发布包：直接播放原地址。
 */
object ProxyVideoCacheManager {
    @JvmStatic
    fun getProxyUrl(url: String): String {
        return url
    }
}
