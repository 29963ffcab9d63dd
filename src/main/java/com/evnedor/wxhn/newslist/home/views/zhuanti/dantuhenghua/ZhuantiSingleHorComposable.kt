package com.evnedor.wxhn.newslist.home.views.zhuanti.dantuhenghua

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

@AutoService(INewsListComposableService::class)
class ZhuantiSingleHorComposable : INewsListComposableService<ZhuantiSinglePictureHorizontalScrollViewModel> {
    override val content: @Composable (ZhuantiSinglePictureHorizontalScrollViewModel) -> Unit =
        { SingleHorItem(it) }
    override val backgroundColor: Long = Color.b.w()
    override val type: String
        get() = ZhuantiSinglePictureHorizontalScrollViewModel::class.java.name
}
