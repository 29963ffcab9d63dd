/*
 * Registers, via AutoService, a news-list renderer for ZhuantiBigPicViewModel items. It is keyed
 * by the view model's class name and draws each item with BigPicContent on white.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.zhuantidatu

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

@AutoService(INewsListComposableService::class)
class ZhuantiBigPicComposable : INewsListComposableService<ZhuantiBigPicViewModel> {
    override fun getType(): String {
       return ZhuantiBigPicViewModel::class.java.name
    }

    /**
     * Created once per instance, so getComposable returns this same lambda on each call.
     */
    private val content: @Composable (ZhuantiBigPicViewModel) -> Unit = { item ->
        BigPicContent(item)
    }

    override fun getComposable(): @Composable (ZhuantiBigPicViewModel) -> Unit {
        return content
    }

    /**
     * Packed ULong bits of Color.White, reinterpreted as a Long.
     */
    override fun getBackgroundColor(): Long = Color.White.value.toLong()

}
