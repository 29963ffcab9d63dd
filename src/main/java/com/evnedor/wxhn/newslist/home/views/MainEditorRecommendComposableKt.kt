/*
 * Hosts the view-based EditorView2List inside Compose. The view is built once, with false as its
 * second argument, and it gets the item both when created and on each recomposition.
 */
package com.evnedor.wxhn.newslist.home.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import cn.com.elrotor.mobile.common.commonview.editorview.EditorView2List
import cn.com.elrotor.mobile.common.commonview.editorview.EditorViewModel

@Composable
fun EditorRecommendContent(item: EditorViewModel) {
    AndroidView(
        factory = {
            EditorView2List(it,false).apply {
                setData(item)
            }
        },
        update = {
            it.setData(item)
        },
    )
}
