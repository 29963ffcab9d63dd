/*
 * Shows a news item as a title over three images. setDataToView copies the converted title and
 * imageUrl1 to imageUrl3 into the fields the layout reads, hands the model to the binding, links
 * read history for non-history items and wires the not-interested button. A root click opens the
 * item's router target.
 */
package com.evnedor.wxhn.newslist.home.views.tuji;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.router.IntentUtil;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.NewsListItemTujiBinding;
import com.evnedor.wxhn.newslist.home.utils.NotInterestUtil;

@SuppressLint("ViewConstructor")
public class TujiView extends BaseNewsListItemView<NewsListItemTujiBinding, TujiViewModel> {

    public TujiView(Context context, boolean canShowKuaiXun) {
        super(context,canShowKuaiXun);
    }

    @Override
    public void onRootClick(View view) {
        // Navigation runs first, and only then does the title view get a simulated click.
        IntentUtil.jump(view.getContext(),viewModel.router);
        dataBinding.titleText.mockPerformClick();
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.news_list_item_tuji;
    }

    @Override
    public void setDataToView(TujiViewModel viewModel) {
        // 列表转换填的是标题title和三张图imageUrl1~3，布局绑定的是titleText和左中右三张图
        viewModel.titleText = viewModel.title;
        viewModel.leftImageUrl = viewModel.imageUrl1;
        viewModel.centerImageUrl = viewModel.imageUrl2;
        viewModel.rightImageUrl = viewModel.imageUrl3;
        // Binding comes after the field copies so the layout reads the filled-in title and image
        // fields.
        dataBinding.setViewModel(viewModel);
        // 非历史记录时才绑定阅读历史
        if (!this.viewModel.isHistory)
            dataBinding.titleText.setReadHistoryBindingNewsId(viewModel.newsId,viewModel.newsListString,viewModel.isHistory);
        // The listener reads the view's viewModel field at tap time, not the parameter passed in
        // here.
        dataBinding.bottomView.notInterest.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 不感兴趣调用的方法
                NotInterestUtil.showNotInterest(v,TujiView.this.viewModel);
            }
        });
    }



}
