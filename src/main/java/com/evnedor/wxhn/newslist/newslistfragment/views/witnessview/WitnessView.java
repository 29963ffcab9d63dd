/*
 * Shows a witness entry through TitlePicItemView, using the bottom view model's class name as the
 * info line when present and an empty line otherwise.
 */
package com.evnedor.wxhn.newslist.newslistfragment.views.witnessview;

import android.annotation.SuppressLint;
import android.content.Context;

import com.evnedor.wxhn.newslist.newslistfragment.views.utils.TitlePicItemView;

/**
 * 见证条目：左边标题和栏目，有图时右边显示小图，点击打开见证
 */
@SuppressLint("ViewConstructor")
public class WitnessView extends TitlePicItemView<WitnessViewModel> {

    public WitnessView(Context context, boolean isShouCang) {
        super(context);
    }

    @Override
    public void setData(WitnessViewModel data) {
        show(data, data.title, data.bottomViewModel != null ? data.bottomViewModel.className : null, data.pic);
    }
}
