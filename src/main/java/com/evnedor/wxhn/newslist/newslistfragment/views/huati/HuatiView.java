/*
 * Builds a topic row in code: a full-width center-cropped image above a 17sp title. setData stores
 * the view model and fills both views. A tap reports to the action listener if one is set and then
 * jumps to the stored view model's router, so setData must run before the row can be tapped.
 */
package com.evnedor.wxhn.newslist.newslistfragment.views.huati;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.customview.IActionListener;
import cn.com.elrotor.mobile.base.customview.IView;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;
import cn.com.elrotor.mobile.common.router.IntentUtil;

/**
 * 话题条目：话题大图和标题，点击打开话题
 */
@SuppressLint("ViewConstructor")
public class HuatiView extends LinearLayout implements IView<HuatiViewModel> {
    private final ImageView picImage;
    private final TextView titleText;
    private HuatiViewModel viewModel;
    private IActionListener listener;

    public HuatiView(Context context, boolean isShouCang) {
        super(context);
        setOrientation(VERTICAL);
        // 15 dp in pixels: sides get that, top and bottom half, and the image is ten times it, 150
        // dp high; at density 2 that is 30 px and 300 px.
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
        picImage = new ImageView(context);
        picImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(picImage, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, padding * 10));
        titleText = new TextView(context);
        titleText.setTextSize(17);
        addView(titleText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onAction(v, viewModel);
            }
            IntentUtil.jump(getContext(), viewModel.router);
        });
    }

    @Override
    public void setData(HuatiViewModel data) {
        viewModel = data;
        titleText.setText(data.title);
        CommonBindingAdapters.loadImage(picImage, data.pic);
    }

    @Override
    public void setActionListener(IActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setStyle(int resId) {
    }
}
