/*
 * Registers itself through AutoService as a news-list composable provider for VideoViewModel. It
 * supplies the item composable, a type key equal to that class's name, and a white background
 * colour.
 */
package com.evnedor.wxhn.newslist.home.views.video

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService

import com.google.auto.service.AutoService

@AutoService(INewsListComposableService::class)
class VideoComposable : INewsListComposableService<VideoViewModel> {

    private val itemComposable: @Composable (VideoViewModel) -> Unit = { item ->
        VideoItem(item)
    }

    /**
     * The colour's packed value is converted once and returned on every call.
     */
    private val backgroundColor: Long = Color.White.value.toLong()

    override fun getComposable(): @Composable (VideoViewModel) -> Unit
        = itemComposable

    override fun getType(): String
        = VideoViewModel::class.java.name

    override fun getBackgroundColor(): Long {
        return backgroundColor
    }

}
