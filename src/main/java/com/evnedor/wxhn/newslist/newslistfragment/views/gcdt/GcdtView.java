/*
 * Binds a scrolling headline row. The titles in GcdtViewModel.items run in a MarqueeView, and an
 * optional heading is set on the title view. Tapping a headline opens its router target and stores
 * its news item in read history. The items field remembers the list last started, so rebinding the
 * same list does not restart the marquee.
 */
package com.evnedor.wxhn.newslist.newslistfragment.views.gcdt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.views.marqueeview.MarqueeView;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.common.router.IntentUtil;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.ItemGcdtBinding;
import com.evnedor.wxhn.newslist.readhistory.UpdateNewsListReadHistory;

import java.util.ArrayList;

@SuppressLint("ViewConstructor")
public class GcdtView extends BaseNewsListItemView<ItemGcdtBinding, GcdtViewModel> {

    /**
     * Reference to the list last handed to the marquee; it is compared by identity, not content.
     */
    private ArrayList<GcdtItemViewModel> items;


    public GcdtView(Context context, boolean isHistory) {
        super(context, isHistory);
    }

    /**
     * Left empty because taps are handled per headline by the marquee's item listener.
     */
    @Override
    public void onRootClick(View v) {

    }

    @Override
    public int setViewLayoutId() {
        return R.layout.item_gcdt;
    }

    @Override
    public void setDataToView(GcdtViewModel gcdtViewModel) {
        // A view model carrying the same ArrayList instance is skipped, while a different list,
        // even with equal contents, restarts the marquee and replaces the listener.
        if (gcdtViewModel != null && items != gcdtViewModel.items) {
            dataBinding.marqueeView.setNewsListMode();
            dataBinding.marqueeView.setToBold();
            dataBinding.marqueeView.startWithList(gcdtViewModel.items);
            dataBinding.marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                @Override
                public void onItemClick(int position, TextView textView) {
                    // 使用数据绑定中的数据进行跳转
                    IntentUtil.startByRouter(textView.getContext(), viewModel.items.get(position).router);

                    //更新阅读历史
                    UpdateNewsListReadHistory.INSTANCE.saveReadHistory(GsonUtils.fromLocalJson(viewModel.items.get(position).newsListString, News_list.class));
                }
            });
            // An empty title leaves whatever the title view already shows.
            if (!TextUtils.isEmpty(gcdtViewModel.title)) {
                CommonBindingAdapters.title(dataBinding.titleView, gcdtViewModel.title);
            }
            items = gcdtViewModel.items;
        }
    }
}
