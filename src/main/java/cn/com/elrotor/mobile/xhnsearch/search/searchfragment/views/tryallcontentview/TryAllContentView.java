/*
 * List item view for the try-all-content row. It inflates the news_list_item_try_all_content_view
 * layout, hands each TryAllContentViewModel to its binding, and on a root click posts a
 * TryToSearchAllContentEvent to the default RxBus for any subscriber.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.tryallcontentview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.xhnsearch.R;
import cn.com.elrotor.mobile.xhnsearch.databinding.NewsListItemTryAllContentViewBinding;

@SuppressLint("ViewConstructor")
public class TryAllContentView extends BaseNewsListItemView<NewsListItemTryAllContentViewBinding, TryAllContentViewModel> {
    public TryAllContentView(Context context) {
        super(context, false);
    }

    @Override
    public void onRootClick(View v) {
        RxBus.getDefault().post(new TryToSearchAllContentEvent());
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.news_list_item_try_all_content_view;
    }

    @Override
    public void setDataToView(TryAllContentViewModel data) {
        // The binding stores the model and schedules a rebind that sets contentText's text.
        dataBinding.setViewModel(data);
    }
}
