/*
 * Shrinks pager pages vertically as they move off centre: scale is 1 at position 0 and falls
 * linearly to minScale at ±1 and beyond. With minScale 0.9, position -0.5 gives 0.1 × 0.5 + 0.9 =
 * 0.95.
 */
package com.evnedor.wxhn.newslist.home.views.jingxuan

import android.view.View

import androidx.viewpager.widget.ViewPager

class ScalePageTransformer(private val minScale: Float):ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.scaleY = when {
            position < -1 -> //[-Infinity,-1)
                minScale
            position < 0 -> //后页滑向当前页,[-1,0)
                //后页从小变到大
                (1 - minScale) * (1 + position) + minScale
            position < 1 -> //[0,1)
                //当前页滑向前页
                //前页从大变到小
                (1 - minScale) * (1 - position) + minScale
            else -> //[1,+Infinity]
                minScale
        }
    }
}
