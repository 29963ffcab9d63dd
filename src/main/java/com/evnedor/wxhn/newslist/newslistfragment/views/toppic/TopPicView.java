/*
 * Shows a column's top picture as an ImageView that loads the view model's picture address; it has
 * no action listener or style handling.
 */
package com.evnedor.wxhn.newslist.newslistfragment.views.toppic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;

import cn.com.elrotor.mobile.base.customview.IActionListener;
import cn.com.elrotor.mobile.base.customview.IView;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;

/**
 * 栏目顶部的大图
 */
@SuppressLint("ViewConstructor")
public class TopPicView extends ImageView implements IView<TopPicViewModel> {

    public TopPicView(Context context, boolean isShouCang) {
        super(context);
        // Center-crop fills the view, and adjusting view bounds lets the height follow the image's
        // aspect ratio when the layout size allows it.
        setScaleType(ScaleType.CENTER_CROP);
        setAdjustViewBounds(true);
    }

    @Override
    public void setData(TopPicViewModel data) {
        CommonBindingAdapters.loadImage(this, data.getPic());
    }

    @Override
    public void setActionListener(IActionListener listener) {
    }

    @Override
    public void setStyle(int resId) {
    }
}
