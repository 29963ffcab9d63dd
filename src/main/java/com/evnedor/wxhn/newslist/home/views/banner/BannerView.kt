/*
 * Keeps the app-wide flag isOnBackground; @JvmField exposes it to Java as a static field.
 */
package com.evnedor.wxhn.newslist.home.views.banner

/**
 * 新闻列表顶部的轮播
 */
class BannerView {
    companion object {
        // 轮播所在页面在后台时，列表里的视频不自动播放
        @JvmField
        var isOnBackground = false
    }
}
