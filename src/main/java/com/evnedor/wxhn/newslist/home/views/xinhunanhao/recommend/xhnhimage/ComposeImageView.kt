/*
 * Wraps one fixed-size, center-cropped ImageView in a RelativeLayout, pinned to the top and
 * centered horizontally, and loads remote images into it through CommonTools.showImage.
 */
package com.evnedor.wxhn.newslist.home.views.xinhunanhao.recommend.xhnhimage

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.RelativeLayout
import cn.com.elrotor.mobile.common.utils.CommonTools

/**
 * Only a (Context, width, height) constructor exists, so this view is built in code and cannot be
 * inflated from XML.
 */
@SuppressLint("ViewConstructor")
class ComposeImageView(context: Context, width: Int, height: Int) :
    RelativeLayout(context) {

    private val imageView: ImageView

    init {
        //centercrop等构建缩放类型，要设置宽高固定
        val imageLayoutParams = LayoutParams(width, height)
        imageLayoutParams.addRule(ALIGN_PARENT_TOP)
        imageLayoutParams.addRule(CENTER_HORIZONTAL)
        imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.layoutParams = imageLayoutParams
        addView(imageView)
    }

    @SuppressLint("CheckResult")
    fun loadImage(url: String, placeholder: Int, error: Int) {
        CommonTools.showImage(context, url, imageView, placeholder, error)
    }
}
