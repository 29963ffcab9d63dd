/*
 * Renders a multiple-pictures news list item. setDataToView binds the view model and links the
 * title to read history for items not marked as history. It also wires the not-interested button
 * and the root click, which opens the item's router and then fires the title's own click.
 * Listeners read the viewModel field at click time, so they act on whatever item is bound then.
 */
package com.evnedor.wxhn.newslist.home.views.multiplepictures;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.router.IntentUtil;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.NewsListItemMultiplePicturesBinding;
import com.evnedor.wxhn.newslist.home.utils.NotInterestUtil;

@SuppressLint("ViewConstructor")
public class MultiplePicturesView extends BaseNewsListItemView<NewsListItemMultiplePicturesBinding, MultiplePicturesViewModel> {
    public MultiplePicturesView(Context context, boolean auto) {
        super(context, auto);
    }

    /**
     * 不感兴趣功能
     */
    private void onNotInterestClick(View view) {
        // Hands the current viewModel field, not one captured at bind time, to the not-interested
        // popup anchored on the tapped view.
        NotInterestUtil.showNotInterest(view, this.viewModel);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.news_list_item_multiple_pictures;
    }

    @Override
    public void setDataToView(MultiplePicturesViewModel viewModel) {
        dataBinding.setViewModel(viewModel);
        // Only items whose model is not marked as history are linked to read-history tracking.
        if (!this.viewModel.isHistory) {
            dataBinding.titleText.setReadHistoryBindingNewsId(viewModel.newsId, viewModel.newsListString, viewModel.isHistory);
        }
        //不感兴趣按钮点击
        dataBinding.bottomView.notInterest.setOnClickListener(this::onNotInterestClick);
        dataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.jump(v.getContext(), MultiplePicturesView.this.viewModel.router);
                dataBinding.titleText.mockPerformClick();
            }
        });
    }

    @Override
    public void onRootClick(View rootView) {
    }
}
