/*
 * Hosts the View-based horizontal scroll view inside Compose: the factory builds it once, and
 * update re-applies the item on recomposition.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.dantuhenghua

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun SingleHorItem(item: ZhuantiSinglePictureHorizontalScrollViewModel) {
    AndroidView({
        ZhuantiSinglePictureHorizontalScrollView(it, false).apply {
            setData(
                item
            )
        }
    }, update = { it.setData(item) })
}
