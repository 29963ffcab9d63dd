/*
 * Renders a title label item in a news list by binding its view model to the layout; it sets no
 * click listener and leaves root clicks unhandled.
 */
package com.evnedor.wxhn.newslist.home.views.titlelableview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.NewsListItemTitleLabelBinding;

@SuppressLint("ViewConstructor")
public class TitleLabelView extends BaseNewsListItemView<NewsListItemTitleLabelBinding, TitleLabelViewModel> {
    public TitleLabelView(Context context, boolean auto) {
        // Passes its flag unchanged to the base class.
        super(context, auto);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.news_list_item_title_label;
    }

    @Override
    public void setDataToView(TitleLabelViewModel viewModel) {
        dataBinding.setViewModel(viewModel);
    }

    @Override
    public void onRootClick(View rootView) {
    }
}
