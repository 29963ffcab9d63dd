/*
 * Registers a list renderer for EditorViewModel items through AutoService. getType gives that
 * class name as its lookup key, getComposable draws each item with EditorRecommendContent, and the
 * background is transparent.
 */
package com.evnedor.wxhn.newslist.home.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import cn.com.elrotor.mobile.common.commonview.editorview.EditorViewModel
import com.google.auto.service.AutoService

@AutoService(INewsListComposableService::class)
class MainEditorRecommendComposable: INewsListComposableService<EditorViewModel> {
    override fun getComposable(): @Composable (EditorViewModel) -> Unit = { item ->
        EditorRecommendContent(item)
    }

    override fun getBackgroundColor(): Long = Color.Transparent.value.toLong()

    override fun getType() = EditorViewModel::class.java.name
}
