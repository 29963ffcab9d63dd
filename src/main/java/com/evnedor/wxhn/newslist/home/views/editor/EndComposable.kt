/*
 * Registers through AutoService a news list composable provider keyed by the fully qualified name
 * of EditorSubViewModel, which renders items with EditorSubComposable on a white background.
 */
package com.evnedor.wxhn.newslist.home.views.editor

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

@AutoService(INewsListComposableService::class)
class EndComposable :INewsListComposableService<EditorSubViewModel> {
    private val type = EditorSubViewModel::class.java.name
    private val renderer: @Composable (EditorSubViewModel) -> Unit = { item -> EditorSubComposable(item) }
    override fun getType(): String = type

    override fun getComposable() =  renderer
    /**
     * Color.value is the packed ULong form of the color, and toLong keeps its bits unchanged.
     */
    override fun getBackgroundColor(): Long = Color.White.value.toLong();
}
