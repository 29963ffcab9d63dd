/*
 * Registers, through AutoService, a news-list composable service for DuanShiPinViewModel items,
 * which renders each one with DuanShiPinItem on a transparent background.
 */
package com.evnedor.wxhn.newslist.home.views.duanshipin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.graphics.Color

import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService

import com.google.auto.service.AutoService

@StabilityInferred(parameters = JingXuanVerticalComposable.STABILITY_KEY)
@AutoService(INewsListComposableService::class)
class JingXuanVerticalComposable : INewsListComposableService<DuanShiPinViewModel> {
    companion object {
        const val STABILITY_KEY = 0
    }

    /**
     * Kept in a field so that getComposable returns the same lambda on every call.
     */
    private val composable:
            @Composable
            (DuanShiPinViewModel) -> Unit = { newsListItemViewModel ->
        DuanShiPinItem(newsListItemViewModel)

    }

    private val bgColor = Color.Transparent.value.toLong()

    override fun getComposable(): @Composable
            (DuanShiPinViewModel) -> Unit {
        return composable
    }

    /**
     * The fully qualified class name of DuanShiPinViewModel serves as the type key.
     */
    override fun getType(): String = DuanShiPinViewModel::class.java.name
    override fun getBackgroundColor(): Long {
        return bgColor
    }
}
