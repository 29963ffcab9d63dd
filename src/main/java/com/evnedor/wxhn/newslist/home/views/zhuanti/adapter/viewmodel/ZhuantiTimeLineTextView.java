/*
 * Fills one timeline row of a text-only topic list. It shows connector lines around the time
 * marker, a formatted publish time and a title tied to the read-history state. The first and last
 * flags on the model decide which connector lines are visible.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel;

import android.content.Context;
import android.view.View;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.common.utils.DateUtil;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.ItemZhuantiTimelineTextviewBinding;

import java.util.Date;

/**
 * 时间轴-纯文字专题列表子项
 */
public class ZhuantiTimeLineTextView extends BaseNewsListItemView<ItemZhuantiTimelineTextviewBinding, ZhuantiTextViewModel> {

    public ZhuantiTimeLineTextView(Context context) {
        super(context);
    }

    @Override
    public void onRootClick(View v) {
        IntentUtil.jump(v.getContext(), viewModel.router);
        dataBinding.tvTitle.mockPerformClick();
    }
    @Override
    public int setViewLayoutId() {
        return R.layout.item_zhuanti_timeline_textview;
    }

    public ZhuantiTimeLineTextView(Context context, boolean isLinearLayout) {
        super(context, isLinearLayout);
    }

    @Override
    public void setDataToView(ZhuantiTextViewModel model) {
        // The model is handed to the layout binding, and the explicit setters below then fill in
        // the lines, time and title directly.
        dataBinding.setViewModel(model);
        // The first row hides the line above its marker, and the last row hides both lines below
        // it. INVISIBLE keeps their space, so every row lines up the same way.
        dataBinding.leftTopline.setVisibility(model.isFirstModel ? View.INVISIBLE : View.VISIBLE);
        dataBinding.leftBottomLine.setVisibility(model.isLastModel ? View.INVISIBLE : View.VISIBLE);
        dataBinding.leftToplineOne.setVisibility(model.isLastModel ? View.INVISIBLE : View.VISIBLE);
        // The publish time is multiplied by 1000L to get the milliseconds that Date expects, so
        // 1700000000 becomes 1700000000000. The long literal keeps the product from overflowing
        // int.
        dataBinding.timeTv.setText(DateUtil.formatDate(new Date(model.getPublish_time() * 1000L)));
        dataBinding.tvTitle.setText(model.title);
        dataBinding.tvTitle.setReadHistoryBindingNewsId(model.getTid(), model.newsListString, model.isHistory);
    }
}
