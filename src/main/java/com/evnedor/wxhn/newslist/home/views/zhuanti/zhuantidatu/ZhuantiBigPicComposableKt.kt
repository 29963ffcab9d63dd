/*
 * Hosts ZhuantiBigPicView in Compose and gives it the item both when the view is created and on
 * every update.
 */
@file:JvmName("ZhuantiBigPicComposableKt")

package com.evnedor.wxhn.newslist.home.views.zhuanti.zhuantidatu

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun BigPicContent(item: ZhuantiBigPicViewModel) {
    AndroidView({ ctx ->
        ZhuantiBigPicView(
            ctx, false
        ).apply {
            // AndroidView also runs update right after the factory, so the first composition calls
            // setData twice with the same item.
            setData(item)
        }
    }, update = { it.setData(item) })

}
