/*
 * Registers, via AutoService, a news-list renderer for ZhuantiTimeLineViewModel items. It uses the
 * view model's class name as its type and draws each item with TimeLineContent on a white
 * background.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.shijianzhou

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

/**
 * 描述：专题时间轴
 */
@AutoService(INewsListComposableService::class)
class ZhuantiTimeLineComposable :
    INewsListComposableService<ZhuantiTimeLineViewModel> {
    override fun getType(): String {
        return ZhuantiTimeLineViewModel::class.java.name
    }

    /**
     * Built once per instance, so every getComposable call returns the same lambda.
     */
    private val content: @Composable (ZhuantiTimeLineViewModel) -> Unit = { item ->
        TimeLineContent(item)
    }

    override fun getComposable(): @Composable (ZhuantiTimeLineViewModel) -> Unit {
        return content
    }

    /**
     * Converts the packed ULong bits of Color.White to a Long.
     */
    override fun getBackgroundColor(): Long = Color.White.value.toLong()

}
