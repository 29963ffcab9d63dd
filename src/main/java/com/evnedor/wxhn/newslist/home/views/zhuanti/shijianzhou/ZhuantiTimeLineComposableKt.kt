/*
 * Wraps ZhuantiTimeLineView in Compose. The view is built once, and every update, including the
 * first, passes the current item to setData.
 */
@file:JvmName("ZhuantiTimeLineComposableKt")

package com.evnedor.wxhn.newslist.home.views.zhuanti.shijianzhou

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun TimeLineContent(item: ZhuantiTimeLineViewModel) {
    AndroidView({ ctx ->
        ZhuantiTimeLineView(
            ctx, false
        )
    }, update = { view ->
        view.setData(item)
    })
}
