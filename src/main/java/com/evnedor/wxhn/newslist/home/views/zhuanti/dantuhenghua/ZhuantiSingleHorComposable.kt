/*
 * Registers, through AutoService, the news-list composable for single-picture horizontal topic
 * items: a white background, a renderer that draws SingleHorItem, and a type string equal to the
 * view model's fully qualified class name.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.dantuhenghua

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

@AutoService(INewsListComposableService::class)
class ZhuantiSingleHorComposable : INewsListComposableService<ZhuantiSinglePictureHorizontalScrollViewModel> {
    override fun getComposable(): @Composable (ZhuantiSinglePictureHorizontalScrollViewModel) -> Unit =
        { SingleHorItem(it) }
    override fun getBackgroundColor(): Long = Color.White.value.toLong()
    override fun getType(): String
        = ZhuantiSinglePictureHorizontalScrollViewModel::class.java.name
}
