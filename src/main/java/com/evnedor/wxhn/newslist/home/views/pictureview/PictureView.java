/*
 * Renders a picture news item that binds its view model and, on a root tap, opens the route of the
 * currently bound model.
 */
package com.evnedor.wxhn.newslist.home.views.pictureview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.router.IntentUtil;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.NewsListItemPictureViewBinding;

@SuppressLint("ViewConstructor")
public class PictureView extends BaseNewsListItemView<NewsListItemPictureViewBinding, PictureViewModel> {

    public PictureView(Context context) {
        // The base class always receives false for its flag here.
        super(context, false);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.news_list_item_picture_view;
    }

    @Override
    public void setDataToView(PictureViewModel viewModel) {
        dataBinding.setViewModel(viewModel);
        // Re-registered on each bind; setOnClickListener replaces the earlier listener, so
        // recycled views do not stack handlers.
        dataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.jump(v.getContext(), PictureView.this.viewModel.router);
            }
        });
    }

    @Override
    public void onRootClick(View rootView) {
    }
}
