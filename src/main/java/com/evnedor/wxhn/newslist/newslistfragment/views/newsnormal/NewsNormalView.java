package com.evnedor.wxhn.newslist.newslistfragment.views.newsnormal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.customview.IActionListener;
import cn.com.elrotor.mobile.base.customview.IView;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;
import cn.com.elrotor.mobile.common.router.IntentUtil;

import com.evnedor.wxhn.newslist.home.views.newsnormal.NewsNormalViewModel;

/**
 * 普通新闻条目：左边标题和栏目，有图时右边显示小图，点击打开新闻
 */
@SuppressLint("ViewConstructor")
public class NewsNormalView extends LinearLayout implements IView<NewsNormalViewModel> {
    private final TextView titleText;
    private final TextView infoText;
    private final ImageView picImage;
    private NewsNormalViewModel viewModel;
    private IActionListener listener;

    public NewsNormalView(Context context, boolean isShouCang, String category) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (15 * density);
        setPadding(padding, padding / 2, padding, padding / 2);
        LinearLayout textLayout = new LinearLayout(context);
        textLayout.setOrientation(VERTICAL);
        titleText = new TextView(context);
        titleText.setTextSize(17);
        titleText.setMaxLines(2);
        infoText = new TextView(context);
        infoText.setTextSize(12);
        textLayout.addView(titleText);
        textLayout.addView(infoText);
        addView(textLayout, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        picImage = new ImageView(context);
        picImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayoutParams picParams = new LayoutParams((int) (110 * density), (int) (75 * density));
        picParams.leftMargin = padding / 2;
        addView(picImage, picParams);
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onAction(v, viewModel);
            }
            IntentUtil.jump(getContext(), viewModel.router);
        });
    }

    @Override
    public void setData(NewsNormalViewModel data) {
        viewModel = data;
        titleText.setText(data.title);
        infoText.setText(data.bottomViewModel != null && data.bottomViewModel.className != null ? data.bottomViewModel.className : "");
        picImage.setVisibility(TextUtils.isEmpty(data.pic) ? View.GONE : View.VISIBLE);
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
