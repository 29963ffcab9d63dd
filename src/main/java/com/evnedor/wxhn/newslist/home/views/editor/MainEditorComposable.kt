/*
 * Renders an editor list item in Compose by hosting a native EditorSubView that is sized full
 * width and to its content's height, and rebinds the item on every update.
 */
package com.evnedor.wxhn.newslist.home.views.editor

import android.widget.LinearLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView

/**
 * 编辑模块条目，内嵌原生的 EditorSubView
 */
@Composable
fun EditorSubComposable(item: EditorSubViewModel) {
    //嵌入view
    AndroidView({ ctx ->
        var editorEndView = EditorSubView(ctx)
        editorEndView.layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        // The factory runs only when the view is created, while update reruns with each new item.
        editorEndView
    }, update = { view ->
        view.setData(item)
    })
}
