/*
 * Base row for entries with a title, an info line and an optional picture, built in code.
 * Subclasses implement setData by calling show with their own fields; show keeps the model, which
 * the tap handler uses to report the action, jump to the router and add the entry to read history.
 */
package com.evnedor.wxhn.newslist.newslistfragment.views.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.customview.IActionListener;
import cn.com.elrotor.mobile.base.customview.IView;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;
import cn.com.elrotor.mobile.common.router.IntentUtil;

import com.evnedor.wxhn.newslist.readhistory.UpdateNewsListReadHistory;

/**
 * 标题小图条目：左边标题和栏目，有图时右边显示小图，点击打开条目
 */
@SuppressLint("ViewConstructor")
public abstract class TitlePicItemView<T extends BaseViewModel> extends LinearLayout implements IView<T> {
    private final TextView titleText;
    private final TextView infoText;
    private final ImageView picImage;
    private T viewModel;
    private IActionListener listener;

    public TitlePicItemView(Context context) {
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
        // Width 0 with weight 1 gives the text column all the width the picture leaves, so long
        // titles wrap before it.
        addView(textLayout, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        picImage = new ImageView(context);
        picImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The picture is fixed at 110 by 75 dp, e.g. 330 by 225 px at density 3, with half the
        // padding as left margin.
        LayoutParams picParams = new LayoutParams((int) (110 * density), (int) (75 * density));
        picParams.leftMargin = padding / 2;
        addView(picImage, picParams);
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onAction(v, viewModel);
            }
            // The jump happens before the history entry is parsed from the model's JSON;
            // addReadHistory skips a null entry or one without a news id.
            IntentUtil.jump(getContext(), viewModel.router);
            // 记为已读，写入阅读历史
            UpdateNewsListReadHistory.addReadHistory(GsonUtils.fromLocalJson(viewModel.newsListString, News_list.class));
        });
    }

    protected void show(T data, CharSequence title, String info, String pic) {
        viewModel = data;
        titleText.setText(title);
        // A null info clears the line, so a rebound row does not keep older text.
        infoText.setText(info != null ? info : "");
        // An empty address hides the picture, letting the text column take the full width.
        picImage.setVisibility(TextUtils.isEmpty(pic) ? View.GONE : View.VISIBLE);
        CommonBindingAdapters.loadImage(picImage, pic);
    }

    /**
     * 栏目处显示的是新湖南号时，点击它打开号的主页
     */
    protected void setInfoClickListener(OnClickListener clickListener) {
        infoText.setOnClickListener(clickListener);
        // setOnClickListener(null) leaves the view clickable, and a clickable info line would
        // swallow taps; resetting it sends them back to the row's handler.
        infoText.setClickable(clickListener != null);
    }

    @Override
    public void setActionListener(IActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setStyle(int resId) {
    }
}
