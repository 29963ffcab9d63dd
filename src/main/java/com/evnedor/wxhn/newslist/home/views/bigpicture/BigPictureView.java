package com.evnedor.wxhn.newslist.home.views.bigpicture;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.router.IntentUtil;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.NewsListItemBigPictureBinding;
import com.evnedor.wxhn.newslist.home.utils.NotInterestUtil;

/**
 * Binds a BigPictureViewModel to the big-picture news item layout, wiring the not-interested
 * button, the live state and a root click that routes through the item's router.
 */
@SuppressLint("ViewConstructor")
public class BigPictureView extends BaseNewsListItemView<NewsListItemBigPictureBinding, BigPictureViewModel> {
    public BigPictureView(Context context, boolean isCompact) {
        super(context, isCompact);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.news_list_item_big_picture;
    }

    @Override
    public void setDataToView(BigPictureViewModel data) {
        dataBinding.setViewModel(data);
        // Read-history tracking is bound to the title only for items that are not themselves
        // history entries; this tests the base class's viewModel field rather than data.
        if (! viewModel.isHistory) {
            dataBinding.titleView.setReadHistoryBindingNewsId(data.newsId, data.newsListString, data.isHistory);
        }
        dataBinding.bottomView.notInterest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is built from the viewModel field as it is at click time, not from the
                // data captured at bind.
                NotInterestUtil.showNotInterest(v, viewModel);
            }
        });
        dataBinding.stateView.setLive(data.liveState);
        dataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.jump(getContext(), viewModel.router);
                dataBinding.titleView.mockPerformClick();
            }
        });
    }

    /**
     * Left empty; the root's click behaviour comes from the listener set in setDataToView.
     */
    @Override
    public void onRootClick(View view) {

    }
}
