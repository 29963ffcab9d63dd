/*
 * Embeds DuanShiPinView in Compose, creating it once and rebinding the item on each update.
 */
package com.evnedor.wxhn.newslist.home.views.duanshipin

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun DuanShiPinItem(item: DuanShiPinViewModel) {
    AndroidView({
        DuanShiPinView(it)
    }, update = {
        it.setData(item)
    })
}
